/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using Base64 text on the
 * cipher side, and produces uppercase or lowercase hex MD5 digests. The one-argument encrypt and
 * decrypt delegate to the two-argument forms with the class key, and both directions share the
 * class IV, so only text produced with the same key and IV decrypts. Cipher failures are printed
 * and reported as a null result rather than thrown.
 */
package cn.com.jalvimex.biz.core.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {

    /**
     * Its byte length must be 16, 24 or 32 to form an AES key; any other length makes cipher init
     * fail, and the methods then return null.
     */
    public static final String SECRET_KEY = "PLACEHOLDER_KEY0";

    /**
     * Serves as the CBC initialization vector, which must be exactly 16 bytes, the AES block size.
     */
    public static final String ivParameter = "PLACEHOLDER_IV00";

    /**
     * 加密
     *
     * @param text
     * @return
     */
    public static String encrypt(String text) {
        return encrypt(SECRET_KEY, text);
    }

    /**
     * 解密码
     */
    public static String decrypt(String text) {
        return decrypt(SECRET_KEY, text);
    }

    /**
     * 32位MD5加密 大写
     *
     * @param content -content 原始字符串
     * @return String 加密后字符串
     */
    public static String getMD5(String content) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // Bytes come from the platform default charset, so non-ASCII input hashes as that charset
        // encodes it.
        byte[] b = content.getBytes();
        //使用指定的字节更新摘要
        MessageDigest mdInst = null;
        try {
            mdInst = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        mdInst.update(b);
        //获得密文
        byte[] md = mdInst.digest();
        int j = md.length;
        char str[] = new char[j * 2];
        int k = 0;
        //把密文转换成十六进制的字符串形式
        for (int i = 0; i < j; i++) {
            byte byte0 = md[i];
            // The byte is sign-extended to int, so >>> 4 & 0xf isolates the high nibble: byte 0xAB
            // (-85) yields 'A', and the next line's & 0xf yields 'B'. A 16-byte digest fills all
            // 32 characters.
            str[k++] = hexDigits[byte0 >>> 4 & 0xf];
            str[k++] = hexDigits[byte0 & 0xf];
        }
        return new String(str);
    }

    /**
     * 32位MD5加密  小写
     *
     * @param content
     * @return String
     */
    public static String getMD5Small(String content) {
        return getMD5(content).toLowerCase();
    }

    /**
     * 解密码
     */
    public static String decrypt(String key, String ciphertextBase64) {
        // Null or empty input is returned as is, without touching the cipher.
        if (TextUtils.isEmpty(ciphertextBase64)) {
            return ciphertextBase64;
        }
        try {
            byte[] raw = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            // NO_WRAP decoding matches the single-line Base64 that encrypt emits; a wrong key, IV
            // or corrupt input throws here and the method returns null.
            byte[] original = cipher.doFinal(Base64.decode(ciphertextBase64, Base64.NO_WRAP));
            return new String(original, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加密
     *
     * @param text
     * @param key
     * @return
     */
    public static String encrypt(String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] raw = key.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            // A null text throws inside the try, so it is caught and null is returned instead of
            // the input being passed through as decrypt does.
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
