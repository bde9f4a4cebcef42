/*
 * Adapts Umeng's UMShareListener to this module's UmengShareCallBack. Each of the four events
 * (start, result, error, cancel) is forwarded unchanged with its platform. When the callback is
 * null the event is dropped, which lets builders pass a possibly null callback straight through.
 */
package cn.torvavel.share;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMengWrapShareListener implements UMShareListener {

    private UmengShareCallBack callback;

    public UMengWrapShareListener(UmengShareCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if (callback != null) {
            callback.onCancel(share_media);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if (callback != null) {
            callback.onError(share_media, throwable);
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        if (callback != null) {
            callback.onResult(share_media);
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        if (callback != null) {
            callback.onStart(share_media);
        }
    }
}
