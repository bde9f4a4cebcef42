/*
 * Builds a channel tag string from the intent's channel_name and channel_id extras.
 */
package com.selrovel.zjxw.detail.utils;

import android.content.Intent;
import android.text.TextUtils;

public class BizUtils {

    public static String buildChannelTag(Intent intent) {
        if (intent != null) {
            String channelName = intent.getStringExtra("channel_name");
            if (!TextUtils.isEmpty(channelName)) {
                String channelId = intent.getStringExtra("channel_id");
                // Example: the name news with no id gives channel:news: with an empty last part.
                return String.format("channel:%s:%s", channelName, TextUtils.isEmpty(channelId) ? "" : channelId);
            }
        }
        // Returns null when the intent is null or has no channel name.
        return null;
    }
}
