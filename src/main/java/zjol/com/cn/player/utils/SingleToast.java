/*
 * Shows a short toast unless any toast went through this class less than 1900 ms earlier, whatever
 * its text.
 */
package zjol.com.cn.player.utils;

import android.content.Context;

import com.selrovel.core.utils.ZBToast;

/**
 * 处理toast多次展示问题
 */

public class SingleToast {

    private static long lastShowTime;

    public static void show(Context context, String text) {
        if (System.currentTimeMillis() - lastShowTime < 1900) {
            return;
        }
        ZBToast.showShortText(context, text);
        lastShowTime = System.currentTimeMillis();
    }
}
