// Stand-in for the Getui base SDK (com.getui.gtc, served only from the vendor's own repository),
// which the in-tree GInsight code (com.getui.gis.sdk) calls.
// Writes to logcat while that is enabled.
package com.getui.gtc.base.log;

import android.content.Context;
import android.util.Log;

public class Logger {
    private String tag = "gtc";
    private boolean logcat = true;

    public Logger(Context context) {
    }

    public void setGlobalTag(String tag) {
        this.tag = tag;
    }

    public void setLogcatEnable(boolean enable) {
        logcat = enable;
    }

    /** File logging is not kept by this stand-in. */
    public void setFileEnableProperty(String property) {
    }

    public void setLogFileNameSuffix(String suffix) {
    }

    public void setStackOffset(int offset) {
    }

    public void d(String msg) {
        if (logcat) {
            Log.d(tag, msg);
        }
    }

    public void e(Throwable t) {
        e(null, t);
    }

    public void e(String msg, Throwable t) {
        if (logcat) {
            Log.e(tag, msg, t);
        }
    }
}
