/*
 * Holds a string key and value that are set once in the constructor and exposed only through
 * getters. Neither value is checked for null.
 */
package sdk.core.support.util;

public class KeyValuePair {
    private String key;
    private String value;
    public String getKey() {
        return key;
    }
    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
    public String getValue() {
        return value;
    }
}
