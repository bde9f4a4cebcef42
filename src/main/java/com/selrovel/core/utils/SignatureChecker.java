/*
 * Fingerprints the certificate the app is signed with and checks it against the app_md5 string
 * resource. The MD5 and SHA-1 fingerprints both use only the first signature and come out as
 * uppercase hex pairs joined by colons. The separate sha1 helper hashes any string and returns
 * plain lowercase hex, so its output format differs from the fingerprints.
 */
package com.selrovel.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.selrovel.core.R;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureChecker {

    /**
     * Read once in the static initializer when the class is first used, so UIUtils must already be
     * able to resolve resources at that point.
     */
    private static final String appMd5;

    static {
        appMd5 = UIUtils.getStringById(R.string.app_md5);
    }

    private SignatureChecker() {
    }

    /**
     * Integer.toHexString sign-extends negative bytes; for example, byte -1 gives "ffffffff", and
     * the last two characters "ff" are kept. Single digits are padded, so {0x0A, -1} becomes
     * "0A:FF".
     */
    private static String toHexString(byte[] byteArray) {
        StringBuilder md5StrBuff = new StringBuilder(byteArray.length * 2);
        for (int i = 0; i < byteArray.length; i++) {
            String strTmp = Integer.toHexString(byteArray[i]);
            int length = strTmp.length();
            if (length == 1) {
                strTmp = "0" + strTmp;
            }
            if (length > 2) {
                strTmp = strTmp.substring(length - 2, length);
            }
            md5StrBuff.append(strTmp.toUpperCase());
            if (i < byteArray.length - 1) {
                md5StrBuff.append(':');
            }
        }
        return md5StrBuff.toString();
    }

    public static SignatureChecker create() {
        return new SignatureChecker();
    }

    /**
     * A plain string comparison, so app_md5 must use the same uppercase, colon-separated format
     * that toHexString produces.
     */
    public boolean verify(Context context) {
        return TextUtils.equals(appMd5, getSignatureMd5(context));
    }

    /**
     * 获取应用程序签名的的MD5值, 可据此判断包的合法性
     */
    public static String getSignatureMd5(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The digest is taken over the raw bytes of only the first signature.
            md.update(packageInfo.signatures[0].toByteArray());
            return toHexString(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing package, no signatures, or the algorithm being
            // unavailable, produces an empty string instead of an exception.
            return "";
        }
    }


    /**
     * Parses the first signature as an X.509 certificate and takes the SHA-1 of its encoded form,
     * formatted by toHexString. It returns null if the digest step throws one of the two caught
     * exceptions.
     */
    public static String getSignatureSha1(Context context) {

        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Signature[] signatures = packageInfo.signatures;
        byte[] cert = signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String hexString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The digest covers the whole encoded certificate, not only its public key, whatever
            // the variable is called.
            byte[] publicKey = md.digest(c.getEncoded());
            hexString = toHexString(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return hexString;
    }

    /**
     * 计算字符串的 SHA1 值
     */
    public static String sha1(String info) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA1");
            // getBytes uses the platform default charset, so the same text only gives the same
            // hash when the charset matches.
            sha1.update(info.getBytes());
            byte[] result = sha1.digest();
            StringBuilder sb = new StringBuilder();
            String temp;
            for (byte b : result) {
                // Masking with 0xFF avoids sign extension, and the padding below keeps two
                // characters per byte, giving 40 lowercase hex characters in total.
                temp = Integer.toHexString(b & 0xFF);
                if (temp.length() < 2) {
                    sb.append(0);
                }
                sb.append(temp);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // If SHA1 is unavailable, this returns fixed message text instead of a digest.
            return "签名验证错误";
        }
    }


}
