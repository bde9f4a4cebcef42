/*
 * Writes error logs under the given tag with "TUIChat-" in front, so tag "Send" logs as
 * "TUIChat-Send".
 */
package cn.com.jalvimex.im.tencent.tuichat.util;

import android.util.Log;

public class TUIChatLog {
    public static void e(String tag, String msg) {
        Log.e("TUIChat-" + tag, msg);
    }
}
