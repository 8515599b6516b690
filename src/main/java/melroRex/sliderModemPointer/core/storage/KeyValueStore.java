package melroRex.sliderModemPointer.core.storage;

import android.content.SharedPreferences;

/**
 * <p>
 * A named store of string values kept across starts. Opened by {@link KeyValueStores#open}.
 * </p>
 */
public class KeyValueStore {

    private final SharedPreferences preferences;

    KeyValueStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
