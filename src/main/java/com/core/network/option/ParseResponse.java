package com.core.network.option;

import androidx.annotation.NonNull;

import com.core.network.BaseTask;

import java.util.Map;

import okhttp3.Response;

/**
 * Reads a response and ends the task with onSuccess or onError.
 */
public interface ParseResponse {

    void onParseResponse(Map<String, Object> params, @NonNull Response response, BaseTask task);
}
