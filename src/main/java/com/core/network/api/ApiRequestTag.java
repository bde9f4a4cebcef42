/*
 * Pairs an OkHttp Request with an arbitrary extra object; ProgressInterceptor reads it as the
 * request tag and uses the extra object as a progress callback when it is one.
 */
package com.core.network.api;

import okhttp3.Request;

/**
 * des: 提供了携带额外参数
 */
public final class ApiRequestTag {

    private Request request;

    private Object tag;

    public ApiRequestTag(Request request, Object tag) {
        this.request = request;
        this.tag = tag;
    }

    public Request getRequest() {
        return request;
    }

    public Object getTag() {
        return tag;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
