package melroRex.core.crypto.api;

/**
 * Encodes strings to bytes and decodes them back with a shift byte and a repeating key.
 */
public interface ByteCipher {

    boolean isAvailable(String implementation);

    byte[] encode(String string, byte shift, byte[] key);

    String decodeShiftFirst(byte shift, byte[] data, byte[] key);

    String decodeToString(byte[] data, byte[] key, byte shift);

    String decodeWithDefaultKey(byte[] data, byte[] key);

    String decodeUtf8(byte[] data, byte shift, byte[] key);
}
