package melroRex.sliderModemPointer.core.storage;

import sdk.core.support.util.LogReporter;

/**
 * <p>
 * The app's default {@link KeyValueStore}, named after its package.
 * </p>
 */
public final class ValueStore {

    private ValueStore() {
    }

    public static void putString(String key, String value) {
        KeyValueStores.open(LogReporter.getAppContext().getPackageName()).putString(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return KeyValueStores.open(LogReporter.getAppContext().getPackageName()).getString(key, defaultValue);
    }
}
