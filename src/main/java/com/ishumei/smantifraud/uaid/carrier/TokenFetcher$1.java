package com.ishumei.smantifraud.uaid.carrier;

import android.text.TextUtils;

import com.ishumei.smantifraud.SmUAIDOption;
import com.ishumei.smantifraud.util.TimeFormatter;

import java.util.UUID;

import org.json.JSONObject;

final class TokenFetcher$1 implements Runnable {
    private SmUAIDOption option;
    private HttpUtil.TokenCallback callback;

    TokenFetcher$1(SmUAIDOption smUAIDOption, HttpUtil.TokenCallback tokenCallback) {
        this.option = smUAIDOption;
        this.callback = tokenCallback;
    }

    @Override
    public final void run() {
        try {
            TokenFetcher.RequestPayload requestPayload = new TokenFetcher.RequestPayload((byte) 0);
            requestPayload.version = "1.0";
            requestPayload.timestamp = TimeFormatter.format(System.currentTimeMillis());
            requestPayload.appId = option.getAppId();
            requestPayload.appKey = option.getAppKey();
            requestPayload.businessType = "3";
            // A UUID with dashes removed gives 32 hex characters. The same value is reused as
            // msgId.
            requestPayload.traceId = UUID.randomUUID().toString().replaceAll("-", "");
            requestPayload.msgId = requestPayload.traceId;
            // Must run after every other field is set, because computeSign reads them all.
            requestPayload.sign = requestPayload.computeSign();
            // Network, parse or signing failures land in the empty catch, and the callback is
            // never called.
            JSONObject optJSONObject = new JSONObject(HttpUtil.post("https://msg.cmpassport.com/h5/getMobile", requestPayload.toJson())).optJSONObject("body");
            if (optJSONObject != null) {
                String optString = optJSONObject.optString("token");
                // Only a non-empty token reaches the callback, so a missing token is treated like
                // a failure.
                if (!TextUtils.isEmpty(optString) && callback != null) {
                    callback.onToken(optString);
                }
            }
        } catch (Throwable th) {
        }
    }
}
