package app.buildinfo;

import decoding.ByteDecoder;

/**
 * <p>
 * Decodes obfuscated string constants through {@link ByteDecoder}.
 * </p>
 */
public final class StringDecryptor {

    private static final ByteDecoder decoder = new ByteDecoder();

    public static String decrypt(byte[] value, byte randomNumber, byte[] key) {
        return decoder.decodeUtf8(value, randomNumber, key);
    }

    public static String decryptWithKeyFirst(byte[] value, byte[] key, byte randomNumber) {
        return decoder.decodeToString(value, key, randomNumber);
    }

    public static String decryptWithRandom(byte randomNumber, byte[] value, byte[] key) {
        return decoder.decodeWithRandom(randomNumber, value, key);
    }

    public static String decryptRaw(byte[] value, byte[] key) {
        return decoder.decodeWithDefaultKey(value, key);
    }
}
