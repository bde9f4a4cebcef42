/*
 * Constant string keys, one per share target, that identify where a live stream share is sent; the
 * Chinese doc comments give each target's display name.
 */
package com.zenbefen.android.factory.tencentlive.params;

public class SpotLiveSharePlatforms {
    /** 微信好友 */
    public static final String WEIXIN_SESSION = "weixin_session";
    /** 微信朋友圈 */
    public static final String WEIXIN_TIMELINE = "weixin_timeline";
    /** QQ好友 */
    public static final String QQ = "qq";
    /** QQ空间 */
    public static final String QZONE = "qzone";
    /** 微博 */
    public static final String WEIBO = "weibo";
}
