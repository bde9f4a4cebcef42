/*
 * Encrypts publish parameters. The password is hashed with MD5 into a 16-byte AES key, the UTF-8
 * bytes of the data are encrypted with AES/ECB/PKCS5Padding, and the result is returned as one
 * line of Base64. Any crypto failure is rethrown as an unchecked RuntimeException.
 */
package cn.com.jalvimex.biz.core.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 发布时，加密参数
 */
public class PublishEncryptHelper {

    public static final String PUBLISH_SALT = "YOUR_PUBLISH_SALT";

    private static final Charset UTF_8 = StandardCharsets.UTF_8;
    private static final String KEY_ALGORITHM = "AES";
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";

    private static byte[] encrypt(byte[] data, Key key) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Padding rounds the data up to whole 16-byte blocks. A 5-byte input gives 16 bytes, or 24
     * Base64 chars. A 16-byte input gets a full extra block, giving 32 bytes and 44 chars. NO_WRAP
     * keeps the output free of line breaks.
     */
    public static String encryptString(String data, String password) {
        final Key key = passwordToKey(password);
        final byte[] encryptedData = encrypt(data.getBytes(UTF_8), key);
        return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
    }

    private static Key passwordToKey(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(password.getBytes(StandardCharsets.UTF_8));
            // MD5 yields 16 bytes, so the key is always 128-bit whatever the password length.
            byte[] passwordDigest = md.digest();

            return new SecretKeySpec(passwordDigest, KEY_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }


}
