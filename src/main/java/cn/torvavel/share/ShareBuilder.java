/*
 * A fluent base builder for a share: it holds an Activity-backed ShareAction, the target platform,
 * an optional callback and optional text. Subclasses first attach their media or text to
 * shareAction and then call share(). share() checks that the platform is available and either
 * reports onInstallOut or launches the share. The callback is wrapped so that a null callback
 * stays silent.
 */
package cn.torvavel.share;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareBuilder {
    protected Context context;
    protected SHARE_MEDIA platform;
    protected UmengShareCallBack callback;
    protected ShareAction shareAction;
    public String text;

    /**
     * ShareAction is built from an Activity, so any other Context, such as an application context,
     * is rejected with IllegalArgumentException.
     */
    public ShareBuilder(@NonNull Context context) {
        if (context instanceof Activity) {
            this.context = context;
            shareAction = new ShareAction((Activity) context);
        } else {
            throw new IllegalArgumentException("Context must be an Activity");
        }
    }

    public ShareBuilder setCallback(@NonNull UmengShareCallBack callback) {
        this.callback = callback;
        return this;
    }

    public ShareBuilder setPlatform(@NonNull SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareBuilder setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * The platform should be set first, because isPlatformAvailable declares a non-null platform.
     */
    public void share() {
        if (!ShareUtils.isPlatformAvailable(platform)) {
            if (callback != null) {
                callback.onInstallOut(platform);
            }
            return;
        }

        // The callback may be null here, since UMengWrapShareListener null-checks it before
        // forwarding each event.
        shareAction.setPlatform(platform).setCallback(new UMengWrapShareListener(callback)).share();
    }
}
