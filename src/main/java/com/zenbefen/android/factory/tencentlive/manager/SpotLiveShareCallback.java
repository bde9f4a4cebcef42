/*
 * Hook that the host implements to carry out a share and report the outcome through the given
 * result callback.
 */
package com.zenbefen.android.factory.tencentlive.manager;

import android.app.Activity;

import com.zenbefen.android.factory.tencentlive.params.SpotLiveShareParams;

public interface SpotLiveShareCallback {
    void onShare(Activity activity, SpotLiveShareParams shareParams, SpotLiveShareResultCallback xxSDKShareComplete);
}
