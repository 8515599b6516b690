/*
 * Turns bytes into standard Base64 text and back through java.util.Base64; decode throws
 * IllegalArgumentException on text that is not valid Base64.
 */
package sdk.core.support.util;

import java.util.Base64;

/**
 * Bytes as text and back: Base64.
 */
public final class ByteEncoding {

    private ByteEncoding() {
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
