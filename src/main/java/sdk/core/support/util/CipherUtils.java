/*
 * Decrypts data with a symmetric key built from the raw bytes of a key string. The key algorithm
 * and the cipher transformation are both obtained at run time from StringDecryptor. The three
 * public methods repeat the same steps and differ only in whether the ciphertext arrives as a
 * String or as bytes.
 */
package sdk.core.support.util;

import app.buildinfo.StringDecryptor;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtils {

  /**
   * Builds a fresh Cipher on each call, so no state is shared between calls. String.getBytes uses
   * the platform default charset for both the key and the ciphertext, and any provider, key or
   * padding error propagates as Exception.
   */
  public static byte[] decryptText(String encryptedData, String keyText) throws Exception {
    SecretKeySpec key = new SecretKeySpec(keyText.getBytes(),
        StringDecryptor.decrypt(new byte[] {}, (byte) 80, new byte[] {}));
    Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(new byte[] {}, (byte) 80, new byte[] {}));
    cipher.init(Cipher.DECRYPT_MODE, key);

    return cipher.doFinal(encryptedData.getBytes());
  }

  /**
   * Runs exactly the same steps as decryptText and gives the same result for the same arguments.
   */
  public static byte[] decrypt(String encryptedData, String keyText) throws Exception {
    SecretKeySpec key = new SecretKeySpec(keyText.getBytes(),
        StringDecryptor.decrypt(new byte[] {}, (byte) 80, new byte[] {}));
    Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(new byte[] {}, (byte) 80, new byte[] {}));
    cipher.init(Cipher.DECRYPT_MODE, key);

    return cipher.doFinal(encryptedData.getBytes());
  }

  /**
   * Takes the ciphertext as bytes, so it skips the charset conversion that the two String variants
   * apply.
   */
  public static byte[] decryptBytes(byte[] encryptedData, String keyText) throws Exception {
    SecretKeySpec key = new SecretKeySpec(keyText.getBytes(),
        StringDecryptor.decrypt(new byte[] {}, (byte) 80, new byte[] {}));
    Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(new byte[] {}, (byte) 80, new byte[] {}));
    cipher.init(Cipher.DECRYPT_MODE, key);

    return cipher.doFinal(encryptedData);
  }

}
