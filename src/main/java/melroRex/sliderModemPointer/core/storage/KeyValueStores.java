package melroRex.sliderModemPointer.core.storage;

import android.content.Context;

import sdk.core.support.util.LogReporter;

/**
 * <p>
 * Opens the app's {@link KeyValueStore}s by name; none can be opened before the app's context is known.
 * </p>
 */
public final class KeyValueStores {

    private KeyValueStores() {
    }

    public static KeyValueStore open(String name) {
        Context context = LogReporter.getAppContext();
        if (context == null) {
            return null;
        }
        return new KeyValueStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
