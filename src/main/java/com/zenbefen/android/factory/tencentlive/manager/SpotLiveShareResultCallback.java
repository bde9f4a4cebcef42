/*
 * Delivers one share outcome as success with an optional result, as an error, or as a
 * cancellation.
 */
package com.zenbefen.android.factory.tencentlive.manager;

public abstract class SpotLiveShareResultCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(Exception e);

    public abstract void onCancel();
}
