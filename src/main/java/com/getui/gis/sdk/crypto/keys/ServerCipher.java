/*
 * Reverses RandomEncoder on the receiving side: initKeyTable maps each KeyEntry id to its secret,
 * and encrypt reads the key id and timestamp from multi-valued headers, rebuilds the same
 * MD5-derived RC4 key and runs RC4, which undoes the sender's encryption.
 */
package com.getui.gis.sdk.crypto.keys;

import android.text.TextUtils;

import com.getui.gis.sdk.crypto.CryptoRegistry;
import com.getui.gis.sdk.crypto.Rc4;
import com.getui.gis.sdk.support.GiLogger;
import com.getui.gtc.base.crypt.CryptTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RC4版本-0
 */
public final class ServerCipher implements CryptoRegistry.Cipher2 {

    private Map<String, String> keyTable;

    @Override
    public String getVersion() {
        return "0";
    }

    @Override
    public byte[] encrypt(byte[] payload, Map<String, List<String>> extra) {
        if (extra == null) {
            return null;
        }

        // Only the first value of each header list is used; a missing or empty list gives null,
        // which the check below treats as absent.
        final String cipherType = firstValue(extra, "GT_C_T");
        final String keyId = firstValue(extra, "GT_C_K");
        final String timestamp = firstValue(extra, "GT_T");

        if (!TextUtils.isEmpty(cipherType) && !TextUtils.isEmpty(keyId) && !TextUtils.isEmpty(timestamp)) {
            // keyTable stays null until initKeyTable runs, and this lookup is outside the try, so
            // initKeyTable must be called before encrypt; an unknown key id returns null.
            String keySecret = keyTable.get(keyId);
            if (keySecret == null) {
                return null;
            }
            try {
                return Rc4.crypt(payload, CryptTools.digestToHexString("MD5", ("0" + keySecret + timestamp).getBytes()).getBytes());
            } catch (Throwable throwable) {
                GiLogger.error(throwable);
            }
        }
        return null;
    }

    private static String firstValue(Map<String, List<String>> extra, String name) {
        List<String> values = extra.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public ServerCipher() {}

    public void initKeyTable() {
        KeyEntry[] keys = KeyEntry.loadKeys();
        keyTable = new HashMap<>();
        for (int i = 0; i < 5; i++) {
            KeyEntry keyEntry = keys[i];
            keyTable.put(keyEntry.keyId, keyEntry.keySecret);
        }
    }
}
