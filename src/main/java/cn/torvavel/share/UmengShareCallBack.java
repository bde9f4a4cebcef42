package cn.torvavel.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Outcome of a share started by a ShareBuilder: the Umeng share events, plus the checks that stop a
 * share before it starts (platform app missing, or the content it needs left empty).
 */
public interface UmengShareCallBack {

    void onStart(SHARE_MEDIA media);

    void onResult(SHARE_MEDIA media);

    void onError(SHARE_MEDIA media, Throwable throwable);

    void onCancel(SHARE_MEDIA media);

    /** The platform's app is not installed. */
    void onInstallOut(SHARE_MEDIA media);

    void onShareEmpty(SHARE_MEDIA media);

    void onImageEmpty(SHARE_MEDIA media);

    void onTextEmpty(SHARE_MEDIA media, String errMsg);

    void onWebUrlEmpty(SHARE_MEDIA media);

    void onMiniEmpty(SHARE_MEDIA media);
}
