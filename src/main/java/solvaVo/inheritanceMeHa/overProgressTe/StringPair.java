/*
 * Mutable key/value holder of two public String fields, set at construction.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

public class StringPair {
    public String key;
    public String value;

    public StringPair(String k, String v){
        key = k;
        value = v;
    }
}
