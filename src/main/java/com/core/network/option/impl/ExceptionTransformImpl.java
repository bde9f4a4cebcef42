package com.core.network.option.impl;

import com.core.network.BaseTask;
import com.core.network.option.ExceptionTransform;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Default: a timeout is reported as HTTP 408, any other IO failure as -1.
 */
public class ExceptionTransformImpl implements ExceptionTransform {

    @Override
    public void onExceptionTransform(IOException e, BaseTask task) {
        task.onError(e instanceof SocketTimeoutException ? 408 : -1, "网络不给力");
    }
}
