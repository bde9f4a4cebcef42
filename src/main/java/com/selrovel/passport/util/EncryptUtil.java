/*
 * Helpers that produce an RSA-encrypted Base64 string using the constant public key, and an
 * HMAC-SHA256 signature in lowercase hex. Each returns an empty string on null input or on any
 * exception, and hmacSha256 also does so for empty input.
 */
package com.selrovel.passport.util;

import android.text.TextUtils;

import com.selrovel.passport.constant.ZbConstants;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {


    private static String toHex(byte[] buffer) {
        StringBuffer sb = new StringBuffer();
        if (buffer != null) {
            for (byte b : buffer) {
                // Masking with 0xFF stops a negative byte from sign-extending: byte -1 gives "ff"
                // rather than "ffffffff", and 10 gives "a", which is padded below to "0a".
                String s = Integer.toHexString(b & 0xFF);
                sb.append(s.length() == 1 ? "0" + s : s);
            }
        }
        // A null buffer yields an empty string.
        return sb.toString().toLowerCase();
    }



    public static String rsaEncrypt(String encryptStr) {
        String encryPassword = "";
        if (encryptStr != null) {
            try {
                // getBytes uses the platform default charset, so the same text can encrypt to
                // different bytes on devices with other defaults.
                encryPassword = Base64Utils.encode(RSAUtils.encrypt(encryptStr
                        .getBytes(), ZbConstants.PUBLIC_KEY));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return encryPassword;
    }


    /**
     * 使用 HMAC-SHA256 进行签名,返回小写十六进制字符串
     *
     * @param text
     *            被签名的字符串
     * @param key
     *            密钥
     * @return 签名的十六进制字符串,参数为空或出错时返回空字符串
     */
    public static String hmacSha256(String text, String key){
        if(!TextUtils.isEmpty(text) && !TextUtils.isEmpty(key)){
            try{
                Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
                // Key and text are both turned into bytes with the default charset, so the
                // signature depends on it as well.
                SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(), "HmacSHA256");
                sha256_HMAC.init(secret_key);
                return toHex(sha256_HMAC.doFinal(text.getBytes()));
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return "";
    }

}
