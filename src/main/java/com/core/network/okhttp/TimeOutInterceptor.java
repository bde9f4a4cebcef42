/*
 * Lets one request override the connect, read and write timeouts through the "timeout_header"
 * header, given in seconds. Requests without a positive value keep the client's timeouts.
 */
package com.core.network.okhttp;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeOutInterceptor implements Interceptor {

    public static final String TIMEOUT_HEADER = "timeout_header";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();
        String timeoutHeaderValue = original.header(TIMEOUT_HEADER);
        // Zero means no override. Values that are missing, fail to parse or are not positive stay
        // at or below zero. For example, "15" gives 15-second timeouts for all three phases, while
        // "0", "-3" or "abc" keep the defaults.
        int timeoutHeaderIntValue = 0;

        if (!TextUtils.isEmpty(timeoutHeaderValue)) {
            try {
                timeoutHeaderIntValue = Integer.parseInt(timeoutHeaderValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (timeoutHeaderIntValue > 0) {
            return chain
                    .withConnectTimeout(timeoutHeaderIntValue, TimeUnit.SECONDS)
                    .withReadTimeout(timeoutHeaderIntValue, TimeUnit.SECONDS)
                    .withWriteTimeout(timeoutHeaderIntValue, TimeUnit.SECONDS)
                    .proceed(original);
        } else {
            return chain.proceed(original);
        }
    }


}
