/*
 * Applies a repeating-key XOR, mixed with one shift byte, to UTF-8 text. encode XORs a string's
 * bytes, and every decode method funnels into decodeUtf8. decodeUtf8 runs the same XOR, which is
 * its own inverse, and rebuilds the string.
 */
package cipher;

import melroRex.core.crypto.api.ByteCipher;

import java.nio.charset.StandardCharsets;

/**
 * XOR-based {@link ByteCipher}.
 */
public final class XorByteCipher implements ByteCipher {

    /**
     * XORs every byte of {@code bytes} in place with {@code shift} and the repeating {@code key}.
     */
    private static byte[] xorBytes(byte[] bytes, byte shift, byte[] key) {
        int keyLength = key.length;
        // k wraps to 0 at the key length. With shift 0x01 and key {0x10,0x20}, bytes
        // {0x41,0x42,0x43} become {0x50,0x63,0x52}.
        for (int n=0, imax=bytes.length, k=0; n<imax; n++, k++) {
            if (k >= keyLength) {
                k = 0;}
            // Writes into the given array, so decoding overwrites the caller's data. An empty key
            // with non-empty input throws ArrayIndexOutOfBoundsException.
            bytes[n] = (byte) (bytes[n] ^ shift ^ key[k]);
        }

        return bytes;
    }

    @Override
    public boolean isAvailable(String implementation) {
        return true;}

    @Override
    public byte[] encode(String string, byte shift, byte[] key) {
        return xorBytes(string.getBytes(StandardCharsets.UTF_8), shift, key);

    }

    @Override
    public String decodeShiftFirst(byte shift, byte[] data, byte[] key) {
        return decodeUtf8(data, shift, key);
    }

    @Override
    public String decodeToString(byte[] data, byte[] key, byte shift) {
        return decodeUtf8(data, shift, key);
    }

    @Override
    public String decodeWithDefaultKey(byte[] data, byte[] key) {
        // A shift of 0 leaves only the key XOR in effect.
        return decodeUtf8(data, (byte) 0, key);
    }

    @Override
    public String decodeUtf8(byte[] data, byte shift, byte[] key) {
        byte[] decodedBytes = xorBytes(data, shift, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

}
