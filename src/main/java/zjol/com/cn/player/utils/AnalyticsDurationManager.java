/*
 * Sends video analytics events built from an article bean. One is a play-end event carrying
 * duration and position from the player's video controller. The other is a play-duration event,
 * optionally followed by a page-stay event. A single lazily created instance is reached through
 * getInstance, and the class keeps no other state, so the methods can be called in any order.
 * Durations are divided by 1000 with integer truncation before they reach the events.
 */
package zjol.com.cn.player.utils;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.torvavel.news.analytics.Analytics;

import zjol.com.cn.player.impl.IPlayerManager;
import zjol.com.cn.player.manager.volcplayer.VideoController;

/**
 * 播放时长上报
 */

public class AnalyticsDurationManager {

    private static AnalyticsDurationManager instance;

    private AnalyticsDurationManager() {
    }

    public static AnalyticsDurationManager getInstance() {
        // The instance is checked outside the lock for the fast path and again inside it, so two
        // threads that both pass the first check create only one object.
        if (instance == null) {
            synchronized (AnalyticsDurationManager.class) {
                if (instance == null) {
                    instance = new AnalyticsDurationManager();
                }
            }
        }
        return instance;
    }

    /**
     * 上报 视频播放结束埋点（HS005）
     */
    public void reportPlayEnd(IPlayerManager playerManager) {
        // If the manager, its controller, its builder or the article is missing, the call returns
        // without building any event.
        if (playerManager == null
                || playerManager.getVideoController() == null
                || playerManager.getBuilder() == null
                || playerManager.getBuilder().getArticle() == null) {
            return;
        }
        ArticleBean news = playerManager.getBuilder().getArticle();
        VideoController mVideoController = playerManager.getVideoController();
        // An empty or null request id sets the data source to "TM"; any other value sets it to
        // "bytedance".
        String trackId = news.getHuoshan_request_id();
        //火山视频，会带一个 trackId
        final String extParams = new Analytics.AnalyticsExtBuilder()
                .setExposureIds(news.getId())
                .setDataSource(TextUtils.isEmpty(trackId) ? "TM" : "bytedance")
                .setVideoDuration((int) (mVideoController.getDuration() / 1000))
                .setVideoPlayTime((int) (mVideoController.getCurrentPosition() / 1000))
                .toJsonString();
        // The ext JSON built above is attached through setEndEventName.
        Analytics.createWithPageTypeAndEnd("HS005", "视频详情页", false)
                .setEventName("视频结束播放")
                .setObjectTypeName("C21")
                .setObjectId(news.getMlf_id())
                .setSelfObjectId(news.getId())
                .setObjectShortName(news.getDoc_title())
                .setLinkUrl(news.getUrl())
                .setChannelClassId(news.getChannel_id())
                .setChannelClassName(news.getChannel_name())
                .setAccountName(news.getAccount_nick_name())
                .setAccountId(news.getAccount_id())
                .setEndEventName(extParams)
                .build()
                .reset();
    }

    /**
     * 播放时长及停留时长上报
     *
     * @param news            当前播放视频对应的稿子
     * @param durationLimitMs 播放时长 ms
     */
    public void reportPlayDuration(ArticleBean news, long durationLimitMs) {
        // Shorthand that always sends the stay event as well.
        reportPlayDurationDetail(news, durationLimitMs, true);
    }

    /**
     * 播放时长及停留时长上报
     *
     * @param news            当前播放视频对应的稿子
     * @param durationLimitMs 播放时长 ms
     * @param reportStay      是否需要上报停留时长 true：上报 false：不上报
     */
    public void reportPlayDurationDetail(ArticleBean news, long durationLimitMs, boolean reportStay) {
        if (news == null) {
            return;
        }
        // Stays empty unless the article has a circle, in which case it holds the circle id as ext
        // JSON.
        String extParam = "";
        if (news.getCircle() != null) {
            extParam = new Analytics.AnalyticsExtBuilder().setCircleId(news.getCircle().getId()).toJsonString();
        }
        // Integer division drops the remainder, so 59999 ms reports 59 and anything under 1000 ms
        // reports 0.
        Analytics.createWithPageTypeAndEnd("APT0010", "", false)
                .setEventName("播放时长")
                .setSelfObjectId(news.getId())
                .setObjectId(news.getMlf_id())
                .setObjectShortName(news.getDoc_title())
                .setLinkUrl(news.getUrl())
                .setChannelClassId(news.getChannel_id())
                .setChannelClassName(news.getChannel_name())
                .setAccountId(news.getAccount_id())
                .setAccountName(news.getAccount_nick_name())
                .setObjectTypeName("C21")
                .setPlayDuration(durationLimitMs / 1000)
                .setEndEventName(extParam)
                .build()
                .sendEvent();
        // The stay event reuses the same duration and article fields. It passes true as the third
        // factory argument and carries no ext string.
        if (reportStay) {
            Analytics.createWithPageTypeAndEnd("APS0010", "", true)
                    .setEventName("页面停留时长")
                    .setObjectId(news.getMlf_id())
                    .setObjectShortName(news.getDoc_title())
                    .setLinkUrl(news.getUrl())
                    .setChannelClassId(news.getChannel_id())
                    .setChannelClassName(news.getChannel_name())
                    .setSelfObjectId(news.getId())
                    .setChannelName(news.getChannel_name())
                    .setAccountId(news.getAccount_id())
                    .setAccountName(news.getAccount_nick_name())
                    .setPlayDuration(durationLimitMs / 1000)
                    .setObjectTypeName("C21")
                    .build()
                    .sendEvent();
        }
    }


}
