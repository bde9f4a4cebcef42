/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers, reads names from
 * BaseActivity and BaseFragment, and decides whether a screen is English. isEnglishView first
 * checks the attached fragment's "channel_type" argument, then falls back to the first locale of
 * the activity's configuration.
 */
package com.selrovel.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrovel.core.base.BaseActivity;
import com.selrovel.core.base.BaseFragment;

import java.util.Locale;

public class ContextUtils {
    /**
     * 从Context中获取所属的Activity
     *
     * @return
     */
    public static Activity getActivity(Context context) {
        // Each pass goes one wrapper inward. A null context, or a chain that reaches a non-wrapper
        // base without meeting an Activity, returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * True when there is no activity, or it is finishing or destroyed.
     */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 获取Activity的名字
     */
    public static String getActivityName(Context context) {
        // The context is not unwrapped here, so a wrapper around a BaseActivity returns null.
        if (context instanceof BaseActivity) {
            return ((BaseActivity) context).getActivityName();
        }
        return null;
    }

    /**
     * 获取当前Fragment的名字
     */
    public static String getFragmentName(View view) {
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        if (fragment instanceof BaseFragment) {
            return ((BaseFragment) fragment).getFragmentName();
        }
        return null;
    }

    /**
     * 是否英文
     *
     * @return 如果目前是英文返回true
     */
    public static boolean isEnglishLocale(Activity activity) {
		if (activity == null ||
                activity.getResources() == null ||
                activity.getResources().getConfiguration() == null)
            return false;
        LocaleList localeList = activity.getResources().getConfiguration().getLocales();
        if (localeList == null || localeList.isEmpty())
            return false;
        Locale locale = localeList.get(0);
        if (locale == null)
            return false;
        // Only the first locale counts: an English second preference gives false. "en" gives true
        // and "zh" gives false.
        return locale.getLanguage().endsWith("en");
    }

    /**
     * 是否英文
     *
     * @return 如果目前是英文返回true
     */
    public static boolean isEnglish(Context context) {
        return isEnglishLocale(getActivity(context));
    }

    /**
     * 是否是英文Fragment
     *
     * @return true 是英文Fragment
     */
    public static boolean isEnglishView(View view) {
        if (view == null)
            return false;

        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        // A fragment argument equal to "english" wins. Otherwise the answer comes from the locale
        // of the activity behind the view's context.
        return (fragment != null && fragment.getArguments() != null
                && TextUtils.equals(fragment.getArguments().getString("channel_type"), "english"))
                || ContextUtils.isEnglish(view.getContext());
    }
}
