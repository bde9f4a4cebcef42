// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, a vendor AAR with a native engine; no
// registry serves it): speech recognition is a vendor service.
// The engine is not here: it takes its settings, and every dialog fails to start (non-zero), so no
// audio is asked for and no result arrives.
package com.alibaba.idst.nui;

import android.util.Log;

public class NativeNui {
    /** What the calls that need the engine answer. */
    public static final int ERROR_UNAVAILABLE = -1;
    private static final String TAG = "NativeNui";
    private INativeNuiCallback callback;
    private String params;

    /** Binds the app's callback; the engine is unavailable, so this fails. */
    public int initialize(INativeNuiCallback callback, String parameters, int logLevel, boolean saveLog) {
        this.callback = callback;
        Log.i(TAG, "speech engine not available");
        return ERROR_UNAVAILABLE;
    }

    public int setParams(String params) {
        this.params = params;
        return 0;
    }

    public int startDialog(Constants.VadMode mode, String dialogParams) {
        Log.i(TAG, "startDialog " + mode + ": speech engine not available");
        return ERROR_UNAVAILABLE;
    }

    public int stopDialog() {
        return 0;
    }

    public int cancelDialog() {
        return 0;
    }

    public int release() {
        callback = null;
        return 0;
    }
}
