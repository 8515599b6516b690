/*
 * Turns byte arrays into strings through one shared XorByteCipher. Four base methods each call a
 * different cipher method, chosen by the order in which the shift byte, value bytes and key bytes
 * arrive; decryptRaw(byte[], byte[]) takes no shift at all. Every overload below them forwards to
 * one of the three shift-taking bases purely by argument order, so a call site can keep whichever
 * order it already uses.
 */
package app.buildinfo;

import cipher.XorByteCipher;

/**
 * <p>
 * Decodes obfuscated string constants through {@link XorByteCipher}.
 * </p>
 */
public final class StringDecryptor {

    /**
     * Created during class initialisation and reused by every call, so no method builds its own
     * cipher.
     */
    private static final XorByteCipher decoder = new XorByteCipher();

    /**
     * Order value, shift, key; the result comes from decodeUtf8.
     */
    public static String decrypt(byte[] value, byte shift, byte[] key) {
        return decoder.decodeUtf8(value, shift, key);
    }

    /**
     * Order value, key, shift; the result comes from decodeToString.
     */
    public static String decryptWithKeyFirst(byte[] value, byte[] key, byte shift) {
        return decoder.decodeToString(value, key, shift);
    }

    /**
     * Shift comes first; most overloads below end up here.
     */
    public static String decryptWithRandom(byte shift, byte[] value, byte[] key) {
        return decoder.decodeShiftFirst(shift, value, key);
    }

    /**
     * The only base without a shift byte; it calls decodeWithDefaultKey instead.
     */
    public static String decryptRaw(byte[] value, byte[] key) {
        return decoder.decodeWithDefaultKey(value, key);
    }

    // The same three calls in the other argument orders that the callers use.
    public static String decrypt(byte shift, byte[] value, byte[] key) { return decryptWithRandom(shift, value, key); }
    /**
     * Despite its name, the leading byte parameter makes Java choose this overload, which goes to
     * decryptWithRandom and not decodeWithDefaultKey.
     */
    public static String decryptRaw(byte shift, byte[] value, byte[] key) { return decryptWithRandom(shift, value, key); }
    public static String decode(byte shift, byte[] value, byte[] key) { return decryptWithRandom(shift, value, key); }
    public static String decipher(byte shift, byte[] value, byte[] key) { return decryptWithRandom(shift, value, key); }
    public static String decodeKeyFirst(byte shift, byte[] value, byte[] key) { return decryptWithRandom(shift, value, key); }
    public static String decryptByteFirst(byte shift, byte[] value, byte[] key) { return decryptWithRandom(shift, value, key); }
    public static String decryptSeeded(byte shift, byte[] value, byte[] key) { return decryptWithRandom(shift, value, key); }
    public static String decryptWithByteFirst(byte shift, byte[] value, byte[] key) { return decryptWithRandom(shift, value, key); }
    public static String decryptWithByteKey(byte shift, byte[] value, byte[] key) { return decryptWithRandom(shift, value, key); }
    public static String decryptWithLeadingKey(byte shift, byte[] value, byte[] key) { return decryptWithRandom(shift, value, key); }
    public static String decryptWithSeed(byte shift, byte[] value, byte[] key) { return decryptWithRandom(shift, value, key); }
    public static String decryptWithShiftFirst(byte shift, byte[] value, byte[] key) { return decryptWithRandom(shift, value, key); }
    /**
     * Each method with the order value, key, shift routes to decryptWithKeyFirst.
     */
    public static String decrypt(byte[] value, byte[] key, byte shift) { return decryptWithKeyFirst(value, key, shift); }
    public static String decode(byte[] value, byte[] key, byte shift) { return decryptWithKeyFirst(value, key, shift); }
    public static String decodeKeyLast(byte[] value, byte[] key, byte shift) { return decryptWithKeyFirst(value, key, shift); }
    public static String decryptByteLast(byte[] value, byte[] key, byte shift) { return decryptWithKeyFirst(value, key, shift); }
    /**
     * Each method with the order value, shift, key routes to decrypt(byte[], byte, byte[]) and so
     * to decodeUtf8.
     */
    public static String unmask(byte[] value, byte shift, byte[] key) { return decrypt(value, shift, key); }
    public static String unscramble(byte[] value, byte shift, byte[] key) { return decrypt(value, shift, key); }
    public static String decodeKeyMiddle(byte[] value, byte shift, byte[] key) { return decrypt(value, shift, key); }
}
