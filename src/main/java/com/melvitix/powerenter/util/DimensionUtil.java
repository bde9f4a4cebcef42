/*
 * Converts between dp and pixels using the display density, and reads the default display's width
 * and height in pixels. It estimates a keyboard height as a fixed fraction of screen height,
 * chosen by keyboard type.
 */
package com.melvitix.powerenter.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * dp与px转换
 */
public class DimensionUtil {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f before truncating rounds positive values to the nearest pixel, so 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 100 px at density 2.75 gives 36.36 + 0.5, which truncates to 36.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 动态获取键盘的高度
     * @param context 上下文环境
     * @param keyboardType 键盘类型
     * @return 键盘的高度，未知类型返回0
     */
    public static int getKbdHeight(Context context, int keyboardType){
        int hei = 0;
        switch (keyboardType) {
            case 1:
                // Type 1 uses 34%, so a 2000 px screen gives 680. Types 0, 4 and 5 use 33.3%,
                // giving 666. Any other type keeps 0.
                hei = (int) (getScreenHeight(context) * 0.34);
                break;
            case 0:
            case 4:
            case 5:
                hei = (int) (getScreenHeight(context) * 0.333);
                break;
        }
        return hei;
    }
}
