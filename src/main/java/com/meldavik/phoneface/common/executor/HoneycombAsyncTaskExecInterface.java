/*
 * Adapts the AsyncTaskExecutor interface to AsyncTask.executeOnExecutor, passing each task and its
 * arguments straight to the shared THREAD_POOL_EXECUTOR.
 */
package com.meldavik.phoneface.common.executor;

import android.os.AsyncTask;

import eyecoolface.AsyncTaskExecutor;

/**
 * 在 AsyncTask 的线程池上并行执行任务
 */

public final class HoneycombAsyncTaskExecInterface implements AsyncTaskExecutor{
    @Override
    @SuppressWarnings("unchecked")
    public <T> void execute(AsyncTask<T,?,?> task, T... args){
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,args);
    }
	
}
