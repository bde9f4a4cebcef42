package cn.com.jalvimex.biz.core.recommend.model;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One target of the card-share bar: its label and the platform it shares to (GENERIC saves
 * the card locally).
 */
public class NewsCardShareBean {
    private final String content;
    private final SHARE_MEDIA platform;

    public NewsCardShareBean(String content, SHARE_MEDIA platform) {
        this.content = content;
        this.platform = platform;
    }

    public String getContent() {
        return content;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }
}
