package com.core.network.option.impl;

import androidx.annotation.NonNull;

import com.core.network.ApiManager;
import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.core.network.option.ParseResponse;
import com.core.network.utils.Generics;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Response;

/**
 * Default: an HTTP 200 body is parsed whole, through the configured JsonParse, into the type the
 * callback declares (String gets the raw body); any other status is an error with that code.
 */
public class ParseResponseImpl implements ParseResponse {

    @Override
    public void onParseResponse(Map<String, Object> params, @NonNull Response response, BaseTask task) {
        if (response.code() != 200) {
            task.onError(response.code(), response.message());
            return;
        }
        try {
            String body = response.body().string();
            ApiCallback callback = task.getCallback();
            Type type = callback == null ? null
                    : Generics.resolveGenericArgument(callback.getClass(), ApiCallback.class);
            Object data = type == null || type == Void.class ? null
                    : type == String.class ? body
                    : ApiManager.getConfig().getJsonParse().parse(body, type);
            task.onSuccess(data, response.cacheResponse() != null && response.networkResponse() == null);
        } catch (IOException e) {
            ApiManager.getConfig().getExceptionTransform().onExceptionTransform(e, task);
        }
    }
}
