package cn.com.jalvimex.im.utils;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrovel.core.utils.UIUtils;

/**
 * Group-notice switch and the unread signal: a change of pending join requests asks the main
 * screen to recount its message badge.
 */
public class GroupNotifyManager {
    public static boolean enabled = true;

    public static void notifyUnreadChanged() {
        LocalBroadcastManager.getInstance(UIUtils.getApplication()).sendBroadcast(new Intent("update_message_count"));
    }
}
