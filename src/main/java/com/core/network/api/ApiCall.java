/*
 * Wraps an OkHttp Call and tracks cancellation locally, so the wrapper still reads as cancelled
 * when no Call was given.
 */
package com.core.network.api;

import okhttp3.Call;

/**
 * des: 网络封装请求
 */
public class ApiCall {

    private Call mCall;
    private boolean isCanceled = false;

    public ApiCall(Call call) {
        mCall = call;
    }

    public void cancel() {
        if (mCall != null) mCall.cancel();
        isCanceled = true;
    }

    public Call getCall() {
        return mCall;
    }

    /**
     * True after cancel() here, or when the wrapped Call was cancelled elsewhere.
     */
    public boolean isCanceled() {
        return isCanceled || (mCall != null && mCall.isCanceled());
    }

    public boolean isExecuted() {
        return mCall != null && mCall.isExecuted();
    }

}
