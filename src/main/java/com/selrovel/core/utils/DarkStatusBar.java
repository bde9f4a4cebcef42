/*
 * Sets the colour of status bar icons and text for the activity behind a context, through a lazily
 * created singleton. Both public setters call applyStatusBarMode. That method unwraps the context
 * with ContextUtils.getActivity and returns quietly when no live activity or window is found.
 */
package com.selrovel.core.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * @description: 深色状态栏
 */

public class DarkStatusBar {

    private volatile static DarkStatusBar instance;

    private DarkStatusBar() {
    }

    public static DarkStatusBar getInstance() {
        if (instance == null)
            synchronized (DarkStatusBar.class) {
                if (instance == null) {
                    instance = new DarkStatusBar();
                }
            }
        return instance;
    }

    /**
     * 设置深色状态栏 (让状态栏里的图标和文字变成深色)
     */
    public void setDarkStatusBar(Context context) {
        applyStatusBarMode(context, true);
    }

    /**
     * 设置浅色状态栏 (让状态栏里的图标和文字变成浅色--白色)
     */
    public void setLightStatusBar(Context context) {
        applyStatusBarMode(context, false);
    }

    public void applyStatusBarMode(Context context, boolean isDark) {
        Activity activity = ContextUtils.getActivity(context);
        if (activity == null || activity.isDestroyed())
            return;
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());
        if (windowInsetsControllerCompat != null) {
            // true asks for dark icons suited to a light status bar background, which is why
            // setDarkStatusBar passes true.
            windowInsetsControllerCompat.setAppearanceLightStatusBars(isDark);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 this turns off the system's enforced contrast scrim, so the chosen icon
            // colour shows against the bar's own background.
            window.setStatusBarContrastEnforced(false);
        }
    }
}
