/*
 * Holds app-wide display and feature flags in a single lazily created instance, together with an
 * optional ResourceBiz. Three values are read from SPHelper when the instance is built: the
 * list-video autoplay choice, the recommend-channel choice and the HTML font scale. Their setters
 * write them back only when the new value differs. Every other flag lives only in its field,
 * starting from its declared default, and its setter simply assigns it. Callers read through the
 * is/has getters and change state through the setters, none of which validates input.
 */
package cn.com.jalvimex.biz.core.utils;

import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.model.ResourceBiz;

import com.selrovel.core.db.SPHelper;

public class SettingBiz {
    /**
     * Declared volatile, so a thread that sees a non-null reference in get() also sees the fields
     * the constructor filled in.
     */
    private static volatile SettingBiz mInstance;

    private ResourceBiz mResourceBiz;
    /**
     * Starts true; setSilent changes only this field and writes nothing to SPHelper.
     */
    private boolean mIsSilent = true;//是否开启通知消息提醒
    /**
     * Loaded from the "fontsize" key, and 1f when nothing is stored there.
     */
    private float htmlFontScale;//html字体大小
    /**
     * Starts false; no code here stores it, so it only reflects calls made on this instance.
     */
    private boolean hasShowSwitchCityDialog;//是否已经显示切换城市的弹窗
    // 用户自定义头像开关
    private boolean isCustomPortraitEnable = true;
    // 用户自定义背景开关
    private boolean isCustomBgEnable = true;
    //邀请码功能
    private boolean isYqmEnable = true;
    // 点赞后的动画开关
    private boolean isLikeAnimOpen;
    /**
     * Like most flags below, no SPHelper key backs this one, so the constructor never restores a
     * value set earlier.
     */
    private boolean isUgcShowsSwitchEnable;
    // 自媒体发文的下载开关
    private boolean isUgcViewsSwitchEnable;

    /**
     * Both read-count flags start true, while the three flags after them start false.
     */
    private boolean isListReadCountEnable = true;
    private boolean isDetailReadCountEnable = true;
    private boolean isAIDailyPaperEnable;
    private boolean isCertificationSwitchEnable;
    private boolean isUserRightsSwitchEnable;
    // 我的原创的开关
    private boolean isSpreadCountEnable;
    // 云制作的开关
    private boolean isAICreateSwitchEnable;
    // 有声阅读开关
    private boolean isListAudioEnable;
    // 打赏功能的开关
    private boolean isEncourageSwitchEnable = true;
    // 红包动画的开关
    private boolean isVideoRedPacketAnimSwitchEnable;
    // 是否来着当前页面UGCPublishActivity
    private boolean isCurrentUGCPublishing;
    // 视频推荐开关
    private boolean isVideoRecommendSwitchEnable;

    // 签到开关
    private boolean isSignSwitchEnable;
    // 全局广告开关
    private boolean isHzAdSwitchEnable;
    // 个人中心-超客榜总榜
    private boolean isChaoKeRankSwitchEnable;

    // 个人详情-私信
    private boolean isPrivateChatEnable;
    /**
     * Starts true, unlike the video live flag that follows it.
     */
    private boolean isSlowLiveSwitchEnable = true;
    // 视频直播开关
    private boolean isVideoSCSwitchEnable;
    // 一键登录开关
    private boolean isOneKeyLoginSwitchEnable = true;

    // 是否支持音乐预约直播
    private boolean isMusicSwitchEnable;
    // 官方搜索开关
    private boolean isOfficialSearchEnable;

    // Wi-Fi流量下指定更新开关
    private boolean isWifiAutoUpdateSwitchEnable; // 默认false
    // 是否开启GPT
    private boolean isGPTSwitchEnable = true;
    // 仅视频文章是否在列表界面自动播放 用户选择是否自动播放
    private boolean isListVideoAutoPlayByUser = true;
    // 仅视频文章是否在列表界面自动播放 是否受服务器控制 如果false不管用户选择 不播放
    private boolean isListVideoAutoPlayByServer = true;
    /**
     * The declared false lasts only until the constructor runs, which overwrites it from
     * "recommend_page_status" and uses true when that key is unset.
     */
    private boolean isRecommendChannelEnable;

    // 是否是黑白style
    private boolean isBlackWhiteStyle;

    /**
     * Each SPHelper read supplies its own default, so a device with no stored values gets autoplay
     * true, recommend channel true and font scale 1f.
     */
    private SettingBiz() {
        isListVideoAutoPlayByUser = SPHelper.getInstance().getBoolean("video_list_play_by_user", true);
        isRecommendChannelEnable = SPHelper.getInstance().getBoolean("recommend_page_status", true); // 默认首页
        htmlFontScale = SPHelper.getInstance().getFloat("fontsize", 1f);
    }

    /**
     * Double-checked creation: the class lock is taken only while mInstance is null, and the inner
     * check stops a second thread from building another instance.
     */
    public static SettingBiz get() {
        if (mInstance == null) {
            synchronized (SettingBiz.class) {
                if (mInstance == null) {
                    mInstance = new SettingBiz();
                }
            }
        }
        return mInstance;
    }

    //获取html文字缩放比例
    public float getHtmlFontScale() {
        // Returns the value loaded at construction, or the last value passed to setHtmlFontScale.
        return htmlFontScale;
    }

    @Nullable
    public ResourceBiz getResourceBiz() {
        // Returns null until setResourceBiz has stored a config.
        return mResourceBiz;
    }

    public boolean hasShowSwitchCityDialog() {
        return hasShowSwitchCityDialog;
    }

    public boolean isAICreateSwitchEnable() {
        return isAICreateSwitchEnable;
    }

    public boolean isAIDailyPaperEnable() {
        return isAIDailyPaperEnable;
    }

    public boolean isBlackWhiteStyle() {
        return isBlackWhiteStyle;
    }

    public boolean isCertificationSwitchEnable() {
        return isCertificationSwitchEnable;
    }

    public boolean isChaoKeRankSwitchEnable() {
        return isChaoKeRankSwitchEnable;
    }

    public boolean isCurrentUGCPublishing() {
        return isCurrentUGCPublishing;
    }

    // 获取用户自定义背景开关状态
    public boolean isCustomBgEnable() {
        return isCustomBgEnable;
    }

    // 获取用户自定义头像开关状态
    public boolean isCustomPortraitEnable() {
        return isCustomPortraitEnable;
    }

    public boolean isDetailReadCountEnable() {
        return isDetailReadCountEnable;
    }

    // 打赏开关
    public boolean isEncourageSwitchEnable() {
        return isEncourageSwitchEnable;
    }

    public boolean isGPTSwitchEnable() {
        return isGPTSwitchEnable;
    }

    // 是否请求广告 true获取广告内容
    public boolean isHzAdSwitchEnable() {
        return isHzAdSwitchEnable;
    }

    // 点赞后的动画开关状态
    public boolean isLikeAnimOpen() {
        return isLikeAnimOpen;
    }

    // 有声阅读开关
    public boolean isListAudioEnable() {
        return isListAudioEnable;
    }

    public boolean isListReadCountEnable() {
        return isListReadCountEnable;
    }

    //列表页面，仅视频文章是否自动播放，接口返回的配置
    public boolean isListVideoAutoPlayByServer() {
        // The server and user autoplay flags are kept apart; this getter does not combine them, so
        // that is left to callers.
        return isListVideoAutoPlayByServer;
    }

    // 列表页面，仅视频文章是否自动播放，用户设置的自动控制
    public boolean isListVideoAutoPlayByUser() {
        // Reflects the persisted choice loaded in the constructor, unless a setter has changed it
        // since.
        return isListVideoAutoPlayByUser;
    }

    public boolean isMusicSwitchEnable() {
        return isMusicSwitchEnable;
    }

    // 官方搜索的开关状态
    public boolean isOfficialSearchEnable() {
        return isOfficialSearchEnable;
    }

    //一键登录开关
    public boolean isOneKeyLoginSwitchEnable() {
        return isOneKeyLoginSwitchEnable;
    }

    //私信
    public boolean isPrivateChatEnable() {
        return isPrivateChatEnable;
    }

    // 是否开启首页推荐
    public boolean isRecommendChannelEnable() {
        // Backed by SPHelper, so unlike most getters here its value is restored when the instance
        // is built.
        return isRecommendChannelEnable;
    }

    // 签到开关
    public boolean isSignSwitchEnable() {
        return isSignSwitchEnable;
    }

    public boolean isSilent() {
        // Returns true until setSilent is called with false.
        return mIsSilent;
    }

    //快直播
    public boolean isSlowLiveSwitchEnable() {
        return isSlowLiveSwitchEnable;
    }

    // 我的原创的开关
    public boolean isSpreadCountEnable() {
        return isSpreadCountEnable;
    }

    public boolean isUgcShowsSwitchEnable() {
        return isUgcShowsSwitchEnable;
    }

    public boolean isUgcViewsSwitchEnable() {
        return isUgcViewsSwitchEnable;
    }

    public boolean isUserRightsSwitchEnable() {
        return isUserRightsSwitchEnable;
    }

    public boolean isVideoRecommendSwitchEnable() {
        return isVideoRecommendSwitchEnable;
    }

    public boolean isVideoRedPacketAnimSwitchEnable() {
        return isVideoRedPacketAnimSwitchEnable;
    }

    public boolean isVideoSCSwitchEnable() {
        return isVideoSCSwitchEnable;
    }

    public boolean isWifiAutoUpdateSwitchEnable() {
        return isWifiAutoUpdateSwitchEnable;
    }

    public boolean isYqmEnable() {
        return isYqmEnable;
    }

    public void setAICreateSwitchEnable(boolean isAICreateSwitchEnable) {
        this.isAICreateSwitchEnable = isAICreateSwitchEnable;
    }

    public void setAIDailyPaperEnable(boolean isAIDailyPaperEnable) {
        this.isAIDailyPaperEnable = isAIDailyPaperEnable;
    }

    /**
     * Like most setters below, this one assigns the field only and writes nothing to SPHelper.
     */
    public void setBlackWhiteStyle(boolean isBlackWhite) {
        this.isBlackWhiteStyle = isBlackWhite;
    }

    public void setCertificationSwitchEnable(boolean certificationSwitchEnable) {
        isCertificationSwitchEnable = certificationSwitchEnable;
    }

    public void setChaoKeRankSwitchEnable(boolean chaoKeRankSwitchEnable) {
        isChaoKeRankSwitchEnable = chaoKeRankSwitchEnable;
    }

    public void setCurrentUGCPublishing(boolean isCurrentUGCPublishing) {
        // A plain in-memory flag; it stays set until a caller clears it.
        this.isCurrentUGCPublishing = isCurrentUGCPublishing;
    }

    // 设置用户自定义背景开关
    public void setCustomBgEnable(boolean customBgEnable) {
        isCustomBgEnable = customBgEnable;
    }

    // 设置用户自定义头像开关
    public void setCustomPortraitEnable(boolean customPortraitEnable) {
        isCustomPortraitEnable = customPortraitEnable;
    }

    public void setDetailReadCountEnable(boolean detailReadCountEnable) {
        isDetailReadCountEnable = detailReadCountEnable;
    }

    // 设置打赏开关
    public void setEncourageSwitchEnable(boolean encourageSwitchEnable) {
        isEncourageSwitchEnable = encourageSwitchEnable;
    }

    public void setGPTSwitchEnable(boolean isGPTSwitchEnable) {
        this.isGPTSwitchEnable = isGPTSwitchEnable;
    }

    public void setHasShowSwitchCityDialog(boolean hasShowSwitchCityDialog) {
        this.hasShowSwitchCityDialog = hasShowSwitchCityDialog;
    }

    public void setHtmlFontScale(float htmlFontScale) {
        // Equality gate: passing the current value skips the write. Any other value is saved under
        // "fontsize" first and then copied into the field.
        if (htmlFontScale != this.htmlFontScale) {
            SPHelper.getInstance().put("fontsize", htmlFontScale).applyChanges();
            this.htmlFontScale = htmlFontScale;
        }
    }

    public void setHzAdSwitchEnable(boolean hzAdSwitchEnable) {
        isHzAdSwitchEnable = hzAdSwitchEnable;
    }

    public void setLikeAnimOpen(boolean likeAnimOpen) {
        isLikeAnimOpen = likeAnimOpen;
    }

    public void setListAudioEnable(boolean listAudioEnable) {
        isListAudioEnable = listAudioEnable;
    }

    public void setListReadCountEnable(boolean listReadCountEnable) {
        isListReadCountEnable = listReadCountEnable;
    }

    /**
     * Not persisted, and the constructor does not read it, so a newly built instance starts again
     * at true.
     */
    public void setListVideoAutoPlayByServer(boolean listVideoAutoPlayByServer) {
        isListVideoAutoPlayByServer = listVideoAutoPlayByServer;
    }

    public void setListVideoAutoPlayByUser(boolean listVideoAutoPlay) {
        // Writes only on change. Example: current true and passed false stores false under
        // "video_list_play_by_user", while passing false again does nothing.
        if (isListVideoAutoPlayByUser != listVideoAutoPlay) {
            isListVideoAutoPlayByUser = listVideoAutoPlay;
            SPHelper.getInstance().put("video_list_play_by_user", isListVideoAutoPlayByUser).applyChanges();
        }
    }

    public void setMusicSwitchEnable(boolean musicSwitchEnable) {
        isMusicSwitchEnable = musicSwitchEnable;
    }

    public void setOfficialSearchEnable(boolean officialSearchEnable) {
        isOfficialSearchEnable = officialSearchEnable;
    }

    // 设置一键登录开关
    public void setOneKeyLoginSwitchEnable(boolean oneKeyLoginSwitchEnable) {
        isOneKeyLoginSwitchEnable = oneKeyLoginSwitchEnable;
    }

    public void setPrivateChatEnable(boolean privateChatEnable) {
        isPrivateChatEnable = privateChatEnable;
    }

    public void setRecommendChannelEnable(boolean recommendChannelEnable) {
        // Same change-only rule, persisting under "recommend_page_status", the key the constructor
        // reads back.
        if (isRecommendChannelEnable != recommendChannelEnable) {
            isRecommendChannelEnable = recommendChannelEnable;
            SPHelper.getInstance().put("recommend_page_status", isRecommendChannelEnable).applyChanges();
        }
    }

    public void setResourceBiz(final ResourceBiz publicConfig) {
        // Accepts null, which makes getResourceBiz return null again.
        mResourceBiz = publicConfig;
    }

    // 设置签到开关
    public void setSignSwitchEnable(boolean signSwitchEnable) {
        isSignSwitchEnable = signSwitchEnable;
    }

    /**
     * Stored in memory only; the field default of true is what a new instance starts with.
     */
    public void setSilent(boolean isSilent) {
        mIsSilent = isSilent;
    }

    public void setSlowLiveSwitchEnable(boolean slowLiveSwitchEnable) {
        this.isSlowLiveSwitchEnable = slowLiveSwitchEnable;
    }

    // 我的原创的开关
    public void setSpreadCountEnable(boolean spreadCountEnable) {
        isSpreadCountEnable = spreadCountEnable;
    }

    public void setUgcShowsSwitchEnable(boolean ugcShowsSwitchEnable) {
        isUgcShowsSwitchEnable = ugcShowsSwitchEnable;
    }

    // 设置自媒体下载我的发文权限开关
    public void setUgcViewsSwitchEnable(boolean ugcViewsSwitchEnable) {
        isUgcViewsSwitchEnable = ugcViewsSwitchEnable;
    }

    public void setUserRightsSwitchEnable(boolean userRightsSwitchEnable) {
        isUserRightsSwitchEnable = userRightsSwitchEnable;
    }

    public void setVideoRecommendSwitchEnable(boolean videoRecommendSwitchEnable) {
        isVideoRecommendSwitchEnable = videoRecommendSwitchEnable;
    }

    // 设置红包动画的开关
    public void setVideoRedPacketAnimSwitchEnable(boolean videoRedPacketAnimSwitchEnable) {
        isVideoRedPacketAnimSwitchEnable = videoRedPacketAnimSwitchEnable;
    }

    public void setVideoSCSwitchEnable(boolean videoSCSwitchEnable) {
        isVideoSCSwitchEnable = videoSCSwitchEnable;
    }

    // 设置Wi-Fi网络下自动更新开关
    public void setWifiAutoUpdateSwitchEnable(boolean wifiAutoUpdate) {
        isWifiAutoUpdateSwitchEnable = wifiAutoUpdate;
    }

    // 设置邀请码的开关状态
    public void setYqmEnable(boolean yqmEnable) {
        isYqmEnable = yqmEnable;
    }
}
