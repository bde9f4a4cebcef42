/*
 * Base for callers that want a single onResult carrying an isCache flag. Every ApiProCallback hook
 * is implemented here as a no-op, so subclasses only need onResult and override the rest as they
 * choose.
 */
package com.core.network.callback;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

public abstract class ApiCacheResultCallback<T> implements ApiProCallback<T> {

    @MainThread
    public abstract void onResult(@Nullable T result, boolean isCache);

    @MainThread
    @Override
    public void onSuccess(@Nullable T data) {
        //nothing...
    }

    @MainThread
    @Override
    public void onError(@Nullable String message, int type) {
        //nothing...
    }

    @MainThread
    @Override
    public void onBefore() {
        //nothing...
    }

    @MainThread
    @Override
    public void onAfter() {
        //nothing...
    }

    @MainThread
    @Override
    public void onCancel() {
        //nothing...
    }
}
