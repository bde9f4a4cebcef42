/*
 * Sends analytics events for news-card clicks, card saves, share-card clicks and successful
 * shares, all built from a ShareAnalytic. Each method returns without sending when the analytic is
 * null. The two click events send only the page type and action name. The save and share-success
 * events also copy the content, channel and account fields, and pick a page code from the doc
 * type.
 */
package cn.com.jalvimex.biz.core.share;

import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.torvavel.news.analytics.Analytics;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAnalyticUtil {
    /**
     * Event codes for share success (A0022) and card save (A0025).
     */
    private static final String A0022 = "A0022";
    private static final String A0025 = "A0025";

    /**
     * 新闻卡片点击的打点
     */
    public static void cardAnalytic(ShareAnalytic analytic) {
        if (analytic != null) {
            Analytics.createWithPageTypeAndEnd("800019", analytic.pageType, false).setActionName("点击新闻卡片").build().sendEvent();
        }
    }

    /**
     * 保存分享页卡片
     */
    public static void saveCardAnalytic(ShareAnalytic analytic) {
        if (analytic == null) return;
        // C61 is used for short news or short video, and C01 for anything else; for example, an
        // analytic whose doc_type was never set gets C01.
        String channelId = analytic.doc_type == DocType.SHORT_NEWS
                || analytic.doc_type == DocType.SHORT_VIDEO ? "C61" : "C01";
        Analytics.createWithPageTypeAndEnd(A0025,
                analytic.pageType, false)
                .setActionName("分享卡片下载").setObjectID(analytic.objectID).setSelfObjectId(analytic.selfObjectID)
                .setObjectShortName(analytic.objectShortName).setUrl(analytic.ilurl).setChannelClassId(analytic.classID).setAccountId(analytic.accountId).setAccountNickName(analytic.nickName)
                .setChannelClassName(analytic.classShortName).setPageCode(channelId).setExtraJson(analytic.ext)
                .build().sendEvent();
    }

    /**
     * 分享卡片时点击的打点
     */
    public static void shareCardAnalytic(ShareAnalytic analytic) {
        if (analytic == null) return;
        Analytics.createWithPageTypeAndEnd("800018", analytic.pageType, false).setActionName("点击分享新闻卡片").build().sendEvent();
    }

    /**
     * 界面分享时成功的打点
     */
    public static void singleAnalytic(ShareAnalytic analytic, SHARE_MEDIA platform) {
        if (analytic == null) return;
        String platformName;
        // Converts the platform into a display name: QQ Zone, WeChat, Weibo, DingTalk or Moments,
        // with every other value labelled QQ. platform must not be null, because switching on a
        // null enum throws NullPointerException.
        switch (platform) {
            case QZONE:
                platformName = "QQ空间";
                break;
            case WEIXIN:
                platformName = "微信";
                break;
            case SINA:
                platformName = "微博";
                break;
            case DINGTALK:
                platformName = "钉钉";
                break;
            case WEIXIN_CIRCLE:
                platformName = "朋友圈";
                break;
            default:
                platformName = "QQ";
        }
        String channelId = analytic.doc_type == DocType.SHORT_NEWS
                || analytic.doc_type == DocType.SHORT_VIDEO ? "C61" : "C01";
        // Unlike the card-save event, this one also carries topic and column fields.
        Analytics.createWithPageTypeAndEnd(A0022,
                analytic.pageType, false)
                .setPlatform(platformName)
                .setActionName("分享成功").setObjectID(analytic.objectID).setSelfObjectId(analytic.selfObjectID)
                .setObjectShortName(analytic.objectShortName).setUrl(analytic.ilurl).setChannelClassId(analytic.classID).setChannelClassName(analytic.classShortName)
                .setAccountId(analytic.accountId).setAccountNickName(analytic.nickName)
                .setTopicId(analytic.topicID).setTopicName(analytic.topicName)
                .setColumnId(analytic.column_id).setColumnName(analytic.column_name)
                .setPageCode(channelId).setExtraJson(analytic.ext)
                .setPageCode(channelId)
                .build().sendEvent();
    }
}
