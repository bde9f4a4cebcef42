package com.core.network.option;

import com.core.network.BaseTask;

import java.io.IOException;

/**
 * Turns a failed call into the task's error callback.
 */
public interface ExceptionTransform {

    void onExceptionTransform(IOException e, BaseTask task);
}
