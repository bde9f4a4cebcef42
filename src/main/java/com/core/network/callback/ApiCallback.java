/*
 * Result contract with success, error (a message plus a type code) and cancel hooks, each marked
 * for the main thread.
 */
package com.core.network.callback;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

public interface ApiCallback<T> {
    @MainThread
    void onSuccess(@Nullable T data);

    @MainThread
    void onError(@Nullable String message, int type);

    @MainThread
    void onCancel();
}
