/*
 * Contract for a loading view tied to a BaseTask. The task may be set from any thread, while the
 * start, success, error and cancel callbacks are all marked for the main thread.
 */
package com.core.network.api;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;

import com.core.network.BaseTask;

public interface ApiLoadingPage {

    /**
     * 设置网络请求
     */
    @AnyThread
    void setApiTask(BaseTask task);

    @MainThread
    void onStart();

    /**
     * 执行结束,返回执行结果
     *
     * @param result 执行结果
     */

    @MainThread
    void onSuccess(Object result);

    /**
     * 异常时回调
     *
     * @param message 异常信息
     */
    @MainThread
    void onError(String message, int type);

    /**
     * 取消时回调
     */
    @MainThread
    void onCancel();

}
