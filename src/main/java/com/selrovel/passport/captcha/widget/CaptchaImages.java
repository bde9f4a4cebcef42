/*
 * Turns a Base64 image string into a Bitmap for the captcha dialogs; a null string yields null.
 */
package com.selrovel.passport.captcha.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Decodes the Base64 images of a captcha.
 */
final class CaptchaImages {

    private CaptchaImages() {
    }

    static Bitmap decode(String base64) {
        if (base64 == null) {
            return null;
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // BitmapFactory returns null when the bytes are not a decodable image; malformed Base64
        // makes Base64.decode throw instead.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
