/*
 * Implements RC4 as one symmetric call: the output is data XOR a key-derived byte stream, so
 * running it again with the same key restores the input.
 */
package com.getui.gis.sdk.crypto;

/**
 * RC4加解密算法
 */
public final class Rc4 {

    private static void swap(int[] s, int i, int j) {
        int temp = s[i];
        s[i] = s[j];
        s[j] = temp;
    }

    /**
     * 加解密方法合二为一
     */
    public static byte[] crypt(byte[] data, byte[] key) {
        // key长度须在1~256之间，且0x0e出现不超过3次
        boolean keyAvailable = false;
        // A key is accepted only with 1 to 256 bytes and at most three bytes equal to 0x0e; a
        // fourth such byte rejects it.
        if (key.length > 0 && key.length <= 256) {
            keyAvailable = true;
            int count = 0;
            for (int i = 0; i < key.length; ++i) {
                if ((key[i] & 0xff) == 0x0e) {
                    if (++count > 3) {
                        keyAvailable = false;
                        break;
                    }
                }
            }
        }
        if (!keyAvailable) {
            throw new IllegalArgumentException("key is fail!");
        }

        // Empty data is rejected with an exception rather than returning an empty array.
        if (data.length <= 0) {
            throw new IllegalArgumentException("data is fail!");
        }

        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        int j = 0;
        // Key scheduling cycles the key with i % key.length, so a 16-byte key is reused 16 times
        // across the 256 permutation slots.
        for (int i = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xff)) % 256;
            swap(s, i, j);
        }
        int i = 0;
        j = 0;
        byte[] out = new byte[data.length];
        for (int k = 0; k < data.length; k++) {
            i = (i + 1) % 256;
            j = (j + s[i]) % 256;
            swap(s, i, j);
            int temp = s[(s[i] + s[j]) % 256];
            out[k] = (byte) (data[k] ^ temp);
        }
        return out;
    }
}
