/*
 * ApiCallback with an onProgress hook that is empty by default; ProgressResponseBody calls it with
 * bytes read, the total and a state.
 */
package com.core.network.callback;

import androidx.annotation.Nullable;

import com.core.network.api.ApiState;

public abstract class ApiProgressCallback<T> implements ApiCallback<T> {

    public void onProgress(long progress, long total, @Nullable ApiState state) {

    }
}
