package com.selrovel.passport.captcha.utils;

import android.content.Context;

/**
 * dp to px for the captcha views.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
