/*
 * Sends analytics events for the topic pages. Each public method passes a fixed event id and name,
 * the topic label and the page name to send. send builds one event carrying the topic's id, name
 * and url plus the classify name 话题, then sends it.
 */
package zjol.com.cn.topic.other;

import android.content.Context;

import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.torvavel.news.analytics.Analytics;

/**
 * Analytics events of the topic home pages: share-panel actions, collecting and following.
 */
public class AnalyTopicUtils {

    public static void trackCopyLink(Context context, TopicLabelBean label, String pageName) {
        send("A0030", "复制链接", label, pageName);
    }

    public static void trackHelpFeedback(Context context, TopicLabelBean label, String pageName) {
        send("800007", "点击帮助反馈", label, pageName);
    }

    public static void trackCollect(Context context, TopicLabelBean label, String pageName) {
        send("A0024", "点击收藏", label, pageName);
    }

    public static void trackCancelCollect(Context context, TopicLabelBean label, String pageName) {
        send("A0124", "取消收藏", label, pageName);
    }

    public static void trackFollow(Context context, TopicLabelBean label, String pageName) {
        send("A0014", "点击关注", label, pageName);
    }

    public static void trackUnfollow(Context context, TopicLabelBean label, String pageName) {
        send("A0114", "点击取消关注", label, pageName);
    }

    private static void send(String eventId, String eventName, TopicLabelBean label, String pageName) {
        // No event is sent without a label, since the id, name and url fields all come from it.
        if (label == null) {
            return;
        }
        // Every event goes through the same builder chain, so adding a field here adds it to all
        // six track methods.
        Analytics.createWithPageTypeAndEnd(eventId, pageName, false)
                .setEventName(eventName)
                .setTopicId(label.getId())
                .setTopicName(label.getName())
                .setLinkUrl(label.getUrl())
                .setClassifyName("话题")
                .build().sendEvent();
    }
}
