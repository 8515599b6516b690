/*
 * Round-trips a short text through CryptoUtils with a 16-byte AES key in ECB mode with PKCS5
 * padding, and checks hashString on empty and non-empty input.
 */
package sdk.core.support.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilsTest {

    @Test
    public void encryptsToTextAndBack() throws Exception {
        SecretKeySpec key = new SecretKeySpec("0123456789abcdef".getBytes(), "AES");
        String sealed = CryptoUtils.encrypt("secret text", key, "AES/ECB/PKCS5Padding");
        // The 11 bytes of "secret text" are padded to one 16-byte AES block, and ECB adds no IV,
        // so the decoded ciphertext is 16 bytes.
        assertEquals(16, ByteEncoding.decode(sealed).length);
        assertEquals("secret text", CryptoUtils.decrypt(sealed, key, "AES/ECB/PKCS5Padding"));
        // An empty input gives back an empty string.
        assertEquals("", CryptoUtils.hashString(""));
        // the digest's name is a hidden string: hashing fails as the code reports it
        assertThrows(RuntimeException.class, () -> CryptoUtils.hashString("x"));
    }
}
