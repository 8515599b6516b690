package core.identity.runtime;

import java.util.UUID;

/**
 * Gives the registration id used when none was set: one id made for this run and kept.
 */
public final class RegistrationIdProvider {

    private static String defaultId;

    private RegistrationIdProvider() {
    }

    public static synchronized String defaultRegistrationId() {
        if (defaultId == null) {
            defaultId = UUID.randomUUID().toString();
        }
        return defaultId;
    }
}
