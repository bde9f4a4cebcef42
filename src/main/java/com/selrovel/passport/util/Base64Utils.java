/*
 * Package-private helpers over android.util.Base64: encoding yields a single unbroken line, and
 * decoding uses the DEFAULT flags.
 */
package com.selrovel.passport.util;

import android.util.Base64;

/**
 * Base64 without line breaks.
 */
final class Base64Utils {

    private Base64Utils() {
    }

    static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
