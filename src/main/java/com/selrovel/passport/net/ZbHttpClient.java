/*
 * Wraps one OkHttpClient whose connect, read and write timeouts come from the Builder. newCall
 * returns a Call that converts the passport Request with toOkHttp, enqueues it and posts its
 * outcome to the main thread through a shared Handler, where a cancel flag can still suppress it.
 * HTTP 200 produces a Response holding the body bytes; other statuses become failures carrying the
 * status code, and IO errors become failures with code -1.
 */
package com.selrovel.passport.net;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.net.interfaces.Call;
import com.selrovel.passport.net.interfaces.CallBack;
import com.selrovel.passport.net.request.Request;
import com.selrovel.passport.net.response.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

/**
 * Sends passport requests over OkHttp to the configured base url (or the request's host), with
 * the configured User-Agent, and reports each outcome once on the main thread.
 */
public class ZbHttpClient {

    /**
     * Shared by all calls; OkHttp runs its callbacks on its own threads, so each outcome is posted
     * here before the CallBack sees it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;

    private ZbHttpClient(Builder builder) {
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(builder.timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(builder.timeoutSeconds, TimeUnit.SECONDS)
                .build();
    }

    public Call newCall(final Request request) {
        return new Call() {
            // Set only when enqueue runs, so a cancel before enqueue has no OkHttp call to cancel
            // but still suppresses delivery through the flag.
            private okhttp3.Call call;
            // volatile because cancel writes it and the posted runnable reads it, possibly on
            // different threads.
            private volatile boolean canceled;

            @Override
            public void enqueue(final CallBack callBack) {
                call = client.newCall(toOkHttp(request));
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call c, IOException e) {
                        // IO failures, including the one OkHttp raises when the call is cancelled,
                        // are reported as code -1 with the exception message.
                        deliver(callBack, null, -1, e.getMessage());
                    }

                    @Override
                    public void onResponse(okhttp3.Call c, okhttp3.Response r) throws IOException {
                        // try-with-resources closes the response on every path; the body is read
                        // in full here, on OkHttp's thread, before anything is posted.
                        try (okhttp3.Response response = r) {
                            byte[] bytes = response.body() == null ? null : response.body().bytes();
                            // Only exactly 200 counts as success; other 2xx statuses such as 204
                            // are reported as failures with their status code.
                            if (response.code() == 200) {
                                deliver(callBack, new Response(200, bytes), 0, null);
                            } else {
                                deliver(callBack, null, response.code(), response.message());
                            }
                        }
                    }
                });
            }

            private void deliver(final CallBack callBack, final Response response, final int code, final String msg) {
                MAIN.post(() -> {
                    // Checked on the main thread at delivery time, so a cancel that arrives after
                    // the network finished still drops the result.
                    if (canceled) {
                        return;
                    }
                    if (response == null) {
                        callBack.onFailure(code, msg);
                        return;
                    }
                    try {
                        callBack.onResponse(response);
                    } catch (IOException e) {
                        // An IOException thrown by the caller's onResponse, for example while
                        // parsing, is turned into a failure with code -1 and its message.
                        callBack.onFailure(-1, e.getMessage());
                    }
                });
            }

            @Override
            public void cancel() {
                canceled = true;
                if (call != null) {
                    call.cancel();
                }
            }
        };
    }

    static okhttp3.Request toOkHttp(Request request) {
        // A null or empty host falls back to the configured base url; the path is appended as it
        // is, so one of the two must supply the separating slash.
        String base = TextUtils.isEmpty(request.getHost()) ? ZbPassport.getConfig().getBaseUrl() : request.getHost();
        Map<String, String> params = request.getBody().getParams();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        // POST sends the params as a url-encoded form; GET appends each param as an encoded query
        // parameter to the url.
        if (request.isPost()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            builder.url(base + request.getPath()).post(form.build());
        } else {
            Uri.Builder uri = Uri.parse(base + request.getPath()).buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                uri.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.url(uri.build().toString());
        }
        // The User-Agent carries the app name, which may be non-ASCII.
        Headers.Builder headers = new Headers.Builder();
        String userAgent = ZbPassport.getConfig().getUserAgent();
        if (userAgent != null) {
            // addUnsafeNonAscii skips OkHttp's check of header values, which would otherwise throw
            // for such characters.
            headers.addUnsafeNonAscii("User-Agent", userAgent);
        }
        // The Authorization header is added only when the request carries a non-empty value.
        if (!TextUtils.isEmpty(request.getAuthorization())) {
            headers.add("Authorization", request.getAuthorization());
        }
        return builder.headers(headers.build()).build();
    }

    public static class Builder {
        /**
         * Used for connect, read and write; the Builder has no setter for it, so every client gets
         * 20 seconds.
         */
        private int timeoutSeconds = 20;

        public ZbHttpClient build() {
            return new ZbHttpClient(this);
        }
    }
}
