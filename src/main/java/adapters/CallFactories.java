package adapters;

import transport.CallFactory;

/**
 * The call factory installed for the app: builders that are given no client use it.
 */
public final class CallFactories {
    private static volatile CallFactory installed;

    private CallFactories() {
    }

    public static void install(CallFactory factory) {
        installed = factory;
    }

    public static CallFactory installed() {
        return installed;
    }
}
