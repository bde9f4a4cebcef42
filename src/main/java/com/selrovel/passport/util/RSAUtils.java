/*
 * Encrypts bytes with an RSA public key given as Base64 X.509 text, rebuilding the key and the
 * Cipher on each call; PKCS#1 padding caps input at key size minus 11 bytes, so 245 bytes for 2048
 * bits.
 */
package com.selrovel.passport.util;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA/ECB/PKCS1Padding encryption with a Base64 X.509 public key.
 */
final class RSAUtils {

    private RSAUtils() {
    }

    static byte[] encrypt(byte[] data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64Utils.decode(publicKey)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
