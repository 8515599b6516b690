/*
 * Static helpers for symmetric encryption and for hashing. encrypt and decrypt run a Cipher in the
 * caller's transformation and pass the bytes through ByteEncoding, so decrypt accepts only text
 * that encrypt produced with the same key and transformation. createDesKey turns raw DES key bytes
 * into a Key through a SecretKeyFactory. hashString returns the ByteEncoding form of a message
 * digest. Each string-to-byte conversion uses the platform default charset.
 */
package sdk.core.support.util;

import app.buildinfo.StringDecryptor;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class CryptoUtils {
    @SuppressLint("TrulyRandom")
    public static String encrypt(String data, Key key, String transformation) throws Exception {
        Cipher c = Cipher.getInstance(transformation);
        c.init(Cipher.ENCRYPT_MODE, key);
        return ByteEncoding.encode(c.doFinal(data.getBytes()));
    }
    public static Key createDesKey(byte[] keyBytes) throws Exception {
        // DESKeySpec reads the first eight bytes and throws InvalidKeyException when fewer are
        // given.
        DESKeySpec dks = new DESKeySpec(keyBytes);
        SecretKeyFactory keyFactory = SecretKeyFactory
                .getInstance(StringDecryptor.decryptWithKeyFirst(new byte[]{},
                        new byte[]{}, (byte) 0x0F));
        return keyFactory.generateSecret(dks);
    }
    public static String decrypt(String data, Key key, String transformation) throws Exception {
        Cipher c = Cipher.getInstance(transformation);
        c.init(Cipher.DECRYPT_MODE, key);
        return new String(c.doFinal(ByteEncoding.decode(data)));
    }
    public static String hashString(String info) {
        try {
            // Null or empty input returns an empty string instead of a digest, and no
            // MessageDigest is created in that case.
            if(!TextUtils.isEmpty(info)){
                MessageDigest algorithm = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{},
                        (byte) 0x0F, new byte[]{}));
                byte[] defaultBytes = info.getBytes();
                algorithm.reset();
                algorithm.update(defaultBytes);
                return ByteEncoding.encode(algorithm.digest());
            }else{
                return "";
            }
        } catch (NoSuchAlgorithmException nsae) {
            throw new RuntimeException(StringDecryptor.decryptWithKeyFirst(new byte[]{},
                    new byte[]{}, (byte) 0x0F), nsae);
        }
    }
}
