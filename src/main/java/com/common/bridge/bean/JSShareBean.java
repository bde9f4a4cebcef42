/*
 * Holds the parameters of one share action: title, description, a link, image, video and audio
 * URLs, a platform code, a generic payload and two callback names. getPlatformName turns a
 * platform code string into a share target, and isPicShare reads the onlyImageShare flag. The
 * JSCallback field is transient, so Java serialization drops it and a deserialized copy has it
 * null until setJsCallback is called again.
 */
package com.common.bridge.bean;

import android.text.TextUtils;

import com.common.bridge.util.JSCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;

public class JSShareBean<T> implements Serializable {

    private static final long serialVersionUID = 679916787335292724L;
    private String shareTo;
    private String title;
    private String desc;
    private String link;
    private String imgUrl;
    private String videoUrl;
    private String audioUrl;
    private String platform;
    private T data;
    private int uidType;
    //分享数据结果回调
    private String callback;
    //分享操作结果回调
    private String resultCallback;
    /**
     * Kept as a string; isPicShare treats only the exact value "1" as image-only.
     */
    private String onlyImageShare;
    /**
     * Transient because a live callback object is not meant to travel with the serialized bean;
     * after deserialization this is null.
     */
    private transient JSCallback jsCallback;


    public String getShareTo() {
        return shareTo;
    }

    public void setShareTo(String shareTo) {
        this.shareTo = shareTo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Maps the argument, not the stored platform field, so callers pass the code in themselves.
     * For example, "1" gives WEIXIN, "2" WEIXIN_CIRCLE and "7" YIXIN. A null or empty argument
     * returns null, and so does any other string such as "8" or " 1", which matches no case.
     * Callers must handle a null result.
     */
    public SHARE_MEDIA getPlatformName(String types) {
        if (TextUtils.isEmpty(types)) {
            return null;
        }
        SHARE_MEDIA platformName = null;
        // A String switch matches with equals, so matching is exact and case-sensitive. The empty
        // check above matters here, because switching on a null String throws a
        // NullPointerException.
        switch (types) {
            case "1":
                platformName = SHARE_MEDIA.WEIXIN;
                break;
            case "2":
                platformName = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case "3":
                platformName = SHARE_MEDIA.DINGTALK;
                break;
            case "4":
                platformName = SHARE_MEDIA.QQ;
                break;
            case "5":
                platformName = SHARE_MEDIA.SINA;
                break;
            case "6":
                platformName = SHARE_MEDIA.QZONE;
                break;
            case "7":
                platformName = SHARE_MEDIA.YIXIN;
                break;
        }
        return platformName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getUidType() {
        return uidType;
    }

    public void setUidType(int uidType) {
        this.uidType = uidType;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getOnlyImageShare() {
        return onlyImageShare;
    }

    /**
     * TextUtils.equals accepts null, so an unset flag gives false instead of throwing. "1" gives
     * true, while "0", "true" or "1 " give false.
     */
    public boolean isPicShare() {
        return TextUtils.equals(onlyImageShare, "1");
    }

    public void setOnlyImageShare(String onlyImageShare) {
        this.onlyImageShare = onlyImageShare;
    }

    public JSCallback getJsCallback() {
        return jsCallback;
    }

    public void setJsCallback(JSCallback jsCallback) {
        this.jsCallback = jsCallback;
    }

    public String getResultCallback() {
        return resultCallback;
    }

    public void setResultCallback(String resultCallback) {
        this.resultCallback = resultCallback;
    }
}
