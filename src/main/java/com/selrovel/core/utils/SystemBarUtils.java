/*
 * Hides and shows the status and navigation bars, and sets their color and icon contrast, on a
 * given window. On API 30 and above it uses WindowInsetsControllerCompat; on older versions it
 * writes the legacy system UI visibility flags. The color and appearance methods find the Activity
 * from any Context through ContextUtils and do nothing if it is missing or destroyed. The class
 * holds no state apart from its lazily created single instance.
 */
package com.selrovel.core.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class SystemBarUtils {
    private SystemBarUtils() {
    }

    /**
     * volatile together with the double check in getInstance means another thread never sees a
     * half-built instance, and the lock is only taken while the instance is still null.
     */
    private static volatile SystemBarUtils instance;

    public static SystemBarUtils getInstance() {
        if (instance == null) {
            synchronized (SystemBarUtils.class) {
                if (instance == null) {
                    instance = new SystemBarUtils();
                }
            }
        }
        return instance;
    }

    public void hideSystemBars(Window window) {
        if (window == null) return;
        // Build.VERSION_CODES.R is API 30; older devices take the flag-based branch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
            if (controller != null) {
                controller.hide(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
                // A swipe brings the bars back only briefly, and they then hide again on their
                // own.
                controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // The LAYOUT flags lay the content out as if the bars were already gone, so it does
            // not jump when they hide. IMMERSIVE_STICKY gives the same swipe-to-peek behavior as
            // on newer APIs.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void showSystemBars(Window window) {
        if (window == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
            if (controller != null) {
                controller.show(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
            }
        } else {
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this also clears the layout and immersive flags that
            // hideSystemBars set.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * 设置导航栏颜色
     */
    public void setNavigationBarColor(Context context, @ColorInt int color, boolean isDark) {
        // The Context may be wrapped, so ContextUtils resolves it to the owning Activity before
        // its window is used.
        Activity activity = ContextUtils.getActivity(context);
        if (activity == null || activity.isDestroyed()) return;
        Window window = activity.getWindow();
        if (window == null) return;
        window.setNavigationBarColor(color);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (controller != null) {
            //true的话底部内容为深色 false为浅色
            controller.setAppearanceLightNavigationBars(isDark);
        }
        // The contrast-enforcement setters only exist from API 29 (Q), so they are guarded by a
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);  //设置不添加默认的黑色半透明蒙层
        }
    }

    public void setStatusBarColor(Context context, @ColorInt int color, boolean isDark) {
        Activity activity = ContextUtils.getActivity(context);
        if (activity == null || activity.isDestroyed()) return;
        Window window = activity.getWindow();
        if (window == null) return;
        // Unlike setNavigationBarColor, this method uses the controller without checking it for
        // null first.
        window.setStatusBarColor(color);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        //true的话状态栏内容为深色 false为浅色
        controller.setAppearanceLightStatusBars(isDark);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setStatusBarContrastEnforced(false);  //设置不添加默认的黑色半透明蒙层
        }
    }

    /**
     * Changes only the status bar icon appearance and contrast enforcement, and leaves the bar
     * color as it is.
     */
    public void setStatusBarLightMode(Context context, boolean isDark) {
        Activity activity = ContextUtils.getActivity(context);
        if (activity == null || activity.isDestroyed()) return;
        Window window = activity.getWindow();
        if (window == null) return;
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        //true的话状态栏内容为深色 false为浅色
        controller.setAppearanceLightStatusBars(isDark);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setStatusBarContrastEnforced(false);  //设置不添加默认的黑色半透明蒙层
        }
    }

}
