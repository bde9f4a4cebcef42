/*
 * Extends ApiCallback with onBefore and onAfter hooks, also main-thread.
 */
package com.core.network.callback;

import androidx.annotation.MainThread;

public interface ApiProCallback<T> extends ApiCallback<T> {

    @MainThread
    void onBefore();

    @MainThread
    void onAfter();

}
