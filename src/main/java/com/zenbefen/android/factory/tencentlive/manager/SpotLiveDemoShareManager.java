/*
 * Bridges the SDK's share hook to a share screen in the host app. init() registers this object as
 * the SDK manager's share callback. onShare then stores the parameters and the result callback and
 * opens SpotLiveDemoShareActivity. That activity calls requestShare to launch the host share
 * screen by class name, and later reports the outcome through resultCallback. Because the stored
 * callback is cleared after use, each onShare call delivers at most one outcome.
 */
package com.zenbefen.android.factory.tencentlive.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zenbefen.android.factory.tencentlive.params.SpotLiveShareParams;

public class SpotLiveDemoShareManager implements SpotLiveShareCallback {
    private static volatile SpotLiveDemoShareManager mXXSdkShareManager;
    private SpotLiveShareParams shareParams;
    /**
     * Holds the result callback for the share in progress. It is set by onShare and set to null
     * once an outcome has been delivered.
     */
    private SpotLiveShareResultCallback shareResultCallback;

    /**
     * These codes must match what the demo activity checks in onActivityResult.
     */
    public static final int CODE_REQUEST_SHARE = 0xff01;
    public static final int CODE_RESULT_SHARE = 0xff02;

    public static final int RESULT_SHARE_SUCCESS = 0;
    public static final int RESULT_SHARE_FAIL = 1;
    public static final int RESULT_SHARE_CANCEL = 2;
    private static final String HOST = "share";
    private static final String SCHEME = "xxhost";

    private SpotLiveDemoShareManager() {
    }

    public static SpotLiveDemoShareManager getInstance() {
        if (mXXSdkShareManager == null) {
            // Locks on SpotLiveSDKShareManager's class object, so this creation step shares its
            // lock with that class's getInstance.
            synchronized (SpotLiveSDKShareManager.class) {
                if (mXXSdkShareManager == null) {
                    mXXSdkShareManager = new SpotLiveDemoShareManager();
                }
            }
        }
        return mXXSdkShareManager;
    }

    public void init() {
        SpotLiveSDKShareManager.getInstance().setShareCallback(this);
    }

    @Override
    public void onShare(Activity activity, SpotLiveShareParams shareParams, SpotLiveShareResultCallback xxSDKShareComplete) {
        // The parameters are kept until the launched activity calls requestShare, so onShare must
        // run before requestShare.
        this.shareParams = shareParams;
        this.shareResultCallback = xxSDKShareComplete;
        Intent intent = new Intent(activity, SpotLiveDemoShareActivity.class);
        activity.startActivity(intent);
    }

    public void requestShare(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zenbefen.android.factory.XxShareActivity");
        // The platform string is parsed as an integer here. It is expected to be the numeric code
        // produced by getPlatformAsXXSDK, such as "3" or "-1", and a non-numeric value throws
        // NumberFormatException.
        intent.putExtra("platform", Integer.valueOf(shareParams.getPlatform()));
        intent.putExtra("title", shareParams.getTitle());
        intent.putExtra("content", shareParams.getContent());
        intent.putExtra("url", shareParams.getUrl());
        String imageUrl = shareParams.getImage_url();
        // The "DefaultAvatar" placeholder is replaced by a fixed image URL before it is sent.
        if(TextUtils.equals("DefaultAvatar",imageUrl)){
            imageUrl = "http://img0.imgtn.bdimg.com/it/u=1260676024,5416250&fm=206&gp=0.jpg";
        }
        intent.putExtra("imageUrl", imageUrl);
        activity.startActivityForResult(intent, CODE_REQUEST_SHARE);
    }

    /**
     * Unknown result codes are treated as failures.
     */
    public void resultCallback(int result) {
        if (result == RESULT_SHARE_SUCCESS) resultCallbackSuccess();
        else if (result == RESULT_SHARE_FAIL) resultCallbackFail();
        else if (result == RESULT_SHARE_CANCEL) resultCallbackCancel();
        else resultCallbackFail();
    }

    public void resultCallbackSuccess() {
        if (shareResultCallback != null) {
            shareResultCallback.onSuccess(null);
            // Setting the callback to null means a later result for the same share is ignored.
            shareResultCallback = null;
        }
    }

    public void resultCallbackFail() {
        if (shareResultCallback != null) {
            shareResultCallback.onError(new Exception("share fail"));
            shareResultCallback = null;
        }
    }

    public void resultCallbackCancel() {
        if (shareResultCallback != null) {
            shareResultCallback.onCancel();
            shareResultCallback = null;
        }
    }
}
