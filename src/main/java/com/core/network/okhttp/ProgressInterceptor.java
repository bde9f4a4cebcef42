/*
 * Adds progress reporting to requests whose tag is an ApiRequestTag carrying an
 * ApiProgressCallback. The request body and the response body are each swapped for a
 * progress-reporting wrapper tied to that callback. Every other request passes through unchanged.
 */
package com.core.network.okhttp;

import com.core.network.api.ApiRequestTag;
import com.core.network.callback.ApiProgressCallback;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {

    @Override
    @SuppressWarnings("unchecked")
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        Object tag = request.tag();

        if (tag instanceof ApiRequestTag
                && ((ApiRequestTag) tag).getTag() instanceof ApiProgressCallback) {

            ApiProgressCallback callback = (ApiProgressCallback) ((ApiRequestTag) tag).getTag();

            // Requests without a body get no request wrapper; their response can still be wrapped.
            if (request.body() != null) {
                request = request.newBuilder()
                        .method(request.method(), new ProgressRequestBody(request.body(), callback))
                        .build();
            }

            Response response = chain.proceed(request);

            // The response is wrapped after proceed, so progress fires later, on whatever thread
            // reads the body.
            if (response.body() != null) {
                response = response.newBuilder()
                        .body(new ProgressResponseBody(response.body(), callback))
                        .build();
            }

            return response;

        } else {
            return chain.proceed(request);
        }
    }
}
