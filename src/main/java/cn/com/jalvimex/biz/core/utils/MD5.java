/*
 * Computes MD5 digests as lowercase hex, two digits per byte, with an optional separator between
 * bytes. Returns "" if the digest cannot be computed.
 */
package cn.com.jalvimex.biz.core.utils;

import java.security.MessageDigest;

public final class MD5 {
    public MD5() {

    }

    public static String md5(String text) {
        return md5(text, "");
    }

    public static String md5(String pwd, String seperator) {
        // The string's bytes use the platform default charset.
        return md5(pwd.getBytes(), seperator);
    }

    public static String md5(byte[] data, String seperator) {
        byte[] digest;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            digest = messageDigest.digest(data);
        } catch (Exception e) {
            return "";
        }
        StringBuilder builder = new StringBuilder(digest.length * 2);

        for (byte b : digest) {
            // Separators go only between bytes: null or "" gives 32 digits in a row, and ":" gives
            // the form "0a:1f:…".
            if (seperator != null && builder.length() > 0) {
                builder.append(seperator);
            }

            // Masking turns the signed byte into 0..255, so -1 becomes 255 and prints "ff". Values
            // under 16 get a leading zero, so 10 prints "0a".
            int value = b & 255;
            if (value < 16) {
                builder.append("0");
            }

            builder.append(Integer.toHexString(value));
        }

        return builder.toString();
    }
}
