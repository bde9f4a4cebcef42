// Stand-in for the Getui base SDK (com.getui.gtc, served only from the vendor's own repository),
// which the in-tree GInsight code (com.getui.gis.sdk) calls.
package com.getui.gtc.base.util;

import android.app.ActivityManager;

public final class CommonUtil {
    private CommonUtil() {
    }

    /** Whether this process is in the foreground now. */
    public static boolean isAppForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
