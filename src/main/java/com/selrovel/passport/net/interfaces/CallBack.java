package com.selrovel.passport.net.interfaces;

import com.selrovel.passport.net.response.Response;

import java.io.IOException;

/**
 * Outcome of a passport call, on the main thread: the response (HTTP 200), or an HTTP status or
 * -1 for an IO failure.
 */
public interface CallBack {

    void onResponse(Response response) throws IOException;

    void onFailure(int code, String msg);
}
