/*
 * Static helpers that start network tasks from player screens. One adds score for a source id. Two
 * others load article detail, tagging the request with channel info from an Activity's intent
 * extras or a Fragment's arguments. Each returns early on an empty id and does not observe the
 * task result.
 */
package zjol.com.cn.player.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.network.task.ArticleDetailTask;

import zjol.com.cn.player.task.AddScoreTask;

/**
 * 播放器相关上报
 */
public class PlayerAnalyManager {


    public static void addScore(String fromId, String type) {
        if (TextUtils.isEmpty(fromId)) {
            return;
        }
        // The task is constructed with null, and its result is not used here.
        new AddScoreTask(null).exe(fromId, type);
    }


    /**
     * 带上Activity的频道信息请求文章详情
     */
    public static void loadArticleDetailFromActivity(Context context, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        // Stays null unless a non-empty channel name is found. With name News and id 12 it becomes
        // "channel:News:12"; a missing id yields "channel:News:".
        String triggerModuleName = null;
        // Contexts that are not Activities send the request with no channel tag.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle != null) {
                String channelName = bundle.getString("channel_name", "");
                String channelId = bundle.getString("channel_id", "");
                if (!TextUtils.isEmpty(channelName)) {
                    triggerModuleName = "channel" + ":" + channelName + ":" + channelId;
                }
            }
        }
        new ArticleDetailTask(null).exe(id, null, null, null,
                true, null, triggerModuleName);
    }


    /**
     * 带上Fragment的频道信息请求文章详情
     */
    public static void loadArticleDetailFromFragment(Fragment fragment, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        String triggerModuleName = null;
        // The fragment itself must not be null, since getArguments is called on it without a
        // check.
        if (fragment.getArguments() != null) {
            Bundle bundle = fragment.getArguments();
            // With no default, a missing name comes back null, which isEmpty treats like an empty
            // string.
            String channelName = bundle.getString("channel_name");
            String channelId = bundle.getString("channel_id", "");
            if (!TextUtils.isEmpty(channelName)) {
                triggerModuleName = "channel" + ":" + channelName + ":" + channelId;
            }
        }
        new ArticleDetailTask(null).exe(id, null, null, null,
                true, null, triggerModuleName);
    }


}
