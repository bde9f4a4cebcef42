/*
 * Builds five id/secret pairs by picking bytes from one embedded string at fixed offsets, and each
 * KeyEntry refuses an empty id or secret.
 */
package com.getui.gis.sdk.crypto.keys;

import android.text.TextUtils;

/**
 * 密钥表
 */
public final class KeyEntry {

    public static KeyEntry[] loadKeys() {
        KeyEntry[] keys = new KeyEntry[5];
        byte[] fakeKey = "DvKxdmUwvK7QHs7tkaHYWTwa9UimDPLzI9dbjQRbLpNq1k30XBdF1ohdEVPSUZeQ3e9tGuXyJdZZ4vdufzY8Yzey2grrOXxCBeBlcilCrVQdbl3kC4XU1jCu3bC8eNUgG9FTqDb73HzKiMZLXJobQdYj0JB1XZNlsO2NrccNHYdWcUYwOYvz5yyjsPR813aDVWC69jfr7oMlIr8qiz4lRhoxbAPqEKYwERbU4vAEO2QjPDqF".getBytes();
        // Key i reads its id from the 48-byte block starting at i*48 and its secret from block
        // 4-i, so ids and secrets pair in reverse block order; the largest index reached is 239,
        // so the string must hold at least 240 bytes.
        for (int i = 0; i < 5; i++) {
            byte[] id = new byte[16];
            byte[] secret = new byte[32];
            for (int j = 0; j < 32; j++) {
                if (j < 16) {
                    if (j % 2 == 0) {
                        // For i = 0, id[0] comes from index 16 and id[1] from index 1.
                        id[j] = fakeKey[i * 16 * 3 + 16 + j * 2];
                    } else {
                        id[j] = fakeKey[i * 16 * 3 + j];
                    }
                }
                if (j % 4 == 0) {
                    secret[j] = fakeKey[(5 - i - 1) * 16 * 3 + j / 2];
                } else {
                    secret[j] = fakeKey[(5 - i - 1) * 16 * 3 + 16 + j];
                }
            }
            keys[i] = new KeyEntry(new String(id), new String(secret));
        }
        return keys;
    }

    private KeyEntry(String keyId, String keySecret) throws NullPointerException {
        if (TextUtils.isEmpty(keyId) || TextUtils.isEmpty(keySecret)) {
            throw new NullPointerException();
        }
        this.keyId = keyId;
        this.keySecret = keySecret;
    }

    String keyId;
    String keySecret;
}
