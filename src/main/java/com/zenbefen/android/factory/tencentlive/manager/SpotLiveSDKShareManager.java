/*
 * Holds the app-wide share hook and an optional list of allowed share platforms. startXXSDKShare
 * turns a platform name into its numeric code and passes the request to whichever callback was
 * registered with setShareCallback. The visibility helpers let the UI show only the platforms that
 * are allowed.
 */
package com.zenbefen.android.factory.tencentlive.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.zenbefen.android.factory.tencentlive.params.SpotLiveShareParams;

public class SpotLiveSDKShareManager {
    private static volatile SpotLiveSDKShareManager mXXSDKShareManager;
    private SpotLiveShareCallback shareCallback;
    /**
     * A null list means no restriction on platforms.
     */
    private String[] sharePlatforms;

    private SpotLiveSDKShareManager() {
    }

    public static SpotLiveSDKShareManager getInstance() {
        if (mXXSDKShareManager == null) {
            synchronized (SpotLiveSDKShareManager.class) {
                if (mXXSDKShareManager == null) {
                    mXXSDKShareManager = new SpotLiveSDKShareManager();
                }
            }
        }
        return mXXSDKShareManager;
    }

    public boolean isShareCallback() {
        return shareCallback != null;
    }

    public SpotLiveShareCallback getShareCallback() {
        return shareCallback;
    }

    public void setShareCallback(SpotLiveShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void setSharePlatforms(String[] sharePlatforms) {
        this.sharePlatforms = sharePlatforms;
    }

    public void startXXSDKShare(Activity context, SpotLiveShareParams mXXShareParams, SpotLiveShareResultCallback xxSDKShareComplete) {
        // If no callback is registered, the share is silently skipped and the result callback is
        // never called.
        if (shareCallback != null) {
            // This overwrites the caller's params object in place, so for example "qq" becomes
            // "3".
            mXXShareParams.setPlatform(SpotLiveShareManager.getInstance().getPlatformAsXXSDK(mXXShareParams.getPlatform()));
            shareCallback.onShare(context, mXXShareParams, xxSDKShareComplete);
        }
    }

    public int isShowSharePlatform(String sharePlatform) {
        // Converts the check into a visibility value that can be applied directly to a platform
        // button.
        return isHaveSharePlatform(sharePlatform) ? View.VISIBLE : View.GONE;
    }

    /**
     * Returns true when no list was set. Otherwise it needs an exact, case-sensitive match, so an
     * empty array allows nothing.
     */
    public boolean isHaveSharePlatform(String sharePlatform) {
        boolean result = true;
        if (sharePlatforms != null) {
            result = false;
            for (String mSharePlatform : sharePlatforms) {
                if (TextUtils.equals(mSharePlatform, sharePlatform)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
