package app.buildinfo;

import cipher.XorByteCipher;

/**
 * <p>
 * Decodes obfuscated string constants through {@link XorByteCipher}.
 * </p>
 */
public final class StringDecryptor {

    private static final XorByteCipher decoder = new XorByteCipher();

    public static String decrypt(byte[] value, byte randomNumber, byte[] key) {
        return decoder.decodeUtf8(value, randomNumber, key);
    }

    public static String decryptWithKeyFirst(byte[] value, byte[] key, byte randomNumber) {
        return decoder.decodeToString(value, key, randomNumber);
    }

    public static String decryptWithRandom(byte randomNumber, byte[] value, byte[] key) {
        return decoder.decodeShiftFirst(randomNumber, value, key);
    }

    public static String decryptRaw(byte[] value, byte[] key) {
        return decoder.decodeWithDefaultKey(value, key);
    }

    // The same three calls in the other argument orders that the callers use.
    public static String decrypt(byte randomNumber, byte[] value, byte[] key) { return decryptWithRandom(randomNumber, value, key); }
    public static String decryptRaw(byte randomNumber, byte[] value, byte[] key) { return decryptWithRandom(randomNumber, value, key); }
    public static String decode(byte randomNumber, byte[] value, byte[] key) { return decryptWithRandom(randomNumber, value, key); }
    public static String decipher(byte randomNumber, byte[] value, byte[] key) { return decryptWithRandom(randomNumber, value, key); }
    public static String decodeKeyFirst(byte randomNumber, byte[] value, byte[] key) { return decryptWithRandom(randomNumber, value, key); }
    public static String decryptByteFirst(byte randomNumber, byte[] value, byte[] key) { return decryptWithRandom(randomNumber, value, key); }
    public static String decryptSeeded(byte randomNumber, byte[] value, byte[] key) { return decryptWithRandom(randomNumber, value, key); }
    public static String decryptWithByteFirst(byte randomNumber, byte[] value, byte[] key) { return decryptWithRandom(randomNumber, value, key); }
    public static String decryptWithByteKey(byte randomNumber, byte[] value, byte[] key) { return decryptWithRandom(randomNumber, value, key); }
    public static String decryptWithLeadingKey(byte randomNumber, byte[] value, byte[] key) { return decryptWithRandom(randomNumber, value, key); }
    public static String decryptWithSeed(byte randomNumber, byte[] value, byte[] key) { return decryptWithRandom(randomNumber, value, key); }
    public static String decryptWithShiftFirst(byte randomNumber, byte[] value, byte[] key) { return decryptWithRandom(randomNumber, value, key); }
    public static String decrypt(byte[] value, byte[] key, byte randomNumber) { return decryptWithKeyFirst(value, key, randomNumber); }
    public static String decode(byte[] value, byte[] key, byte randomNumber) { return decryptWithKeyFirst(value, key, randomNumber); }
    public static String decodeKeyLast(byte[] value, byte[] key, byte randomNumber) { return decryptWithKeyFirst(value, key, randomNumber); }
    public static String decryptByteLast(byte[] value, byte[] key, byte randomNumber) { return decryptWithKeyFirst(value, key, randomNumber); }
    public static String unmask(byte[] value, byte randomNumber, byte[] key) { return decrypt(value, randomNumber, key); }
    public static String unscramble(byte[] value, byte randomNumber, byte[] key) { return decrypt(value, randomNumber, key); }
    public static String decodeKeyMiddle(byte[] value, byte randomNumber, byte[] key) { return decrypt(value, randomNumber, key); }
}
