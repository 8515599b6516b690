package melroRex.pseSli.poRuntime.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import melroRex.sliderModemPointer.core.storage.ValueStore;

/**
 * The app's config values by key, and its settings: a value stored on the device under a key
 * stands before the config's.
 */
public final class Strings {

    private static final Map<String, String> config = new ConcurrentHashMap<>();

    private Strings() {
    }

    /** The config in force, by key. */
    public static Map<String, String> currentConfig() {
        return config;
    }

    public static String getConfig(String key, String defaultValue) {
        String value = config.get(key);
        return value == null ? defaultValue : value;
    }

    public static String getSetting(String key, String defaultValue) {
        String value = ValueStore.getString(key, null);
        return value == null ? getConfig(key, defaultValue) : value;
    }
}
