/*
 * Encrypts a payload with RC4 under a randomly chosen KeyEntry and returns the ciphertext with
 * headers GT_C_T, GT_C_K and GT_T, giving the scheme, key id and timestamp a receiver needs to
 * rebuild the same key.
 */
package com.getui.gis.sdk.crypto.keys;

import com.getui.gis.sdk.crypto.EncoderRegistry;
import com.getui.gis.sdk.crypto.Rc4;
import com.getui.gis.sdk.support.GiLogger;
import com.getui.gtc.base.crypt.CryptTools;

import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * 编码类-版本0
 */
public final class RandomEncoder implements EncoderRegistry.Encoder {
    @Override
    public EncodedPayload encode(byte[] payload) {
        if (payload == null) {
            return null;
        }

        // 1.选择密钥
        KeyEntry key;
        // keys and random start null; both must be assigned before encode, and an empty keys array
        // yields null.
        if (keys.length == 0) {
            key = null;
        } else {
            key = keys[random.nextInt(keys.length)];
        }
        if (key == null) {
            return null;
        }

        // 2.加密数据
        final long timestamp = System.currentTimeMillis();
        byte[] cipher;
        try {
            // The RC4 key is the bytes of the MD5 hex string of "0" + secret + timestamp; the same
            // millisecond value goes into GT_T. An empty payload makes Rc4 throw, which is caught,
            // and encode returns null.
            cipher = Rc4.crypt(payload, CryptTools.digestToHexString("MD5", ("0" + key.keySecret + timestamp).getBytes()).getBytes());
        } catch (Throwable throwable) {
            GiLogger.error(throwable);
            cipher = null;
        }
        if (cipher == null) {
            return null;
        }

        // 3.协商字段
        Map<String, String> extra;
        try {
            extra = new TreeMap<>();
            extra.put("GT_C_T", "0");
            extra.put("GT_C_K", key.keyId);
            extra.put("GT_T", String.valueOf(timestamp));
        } catch (Throwable throwable) {
            GiLogger.error(throwable);
            extra = null;
        }
        if (extra == null) {
            return null;
        }

        return new EncodedPayload(extra, cipher);
    }

    public KeyEntry[] keys;
    public Random random;

    @Override
    public String getVersion() {
        return "0";
    }
}
