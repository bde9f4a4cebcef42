/*
 * Fetches a carrier token on a background thread. fetchToken starts a FetchTask, which fills a
 * RequestPayload from the option's app id and key, a formatted timestamp and a random trace id.
 * The task then signs the payload, posts its JSON and hands the reply body's token to the
 * callback. Every exception and every empty or absent token is silently dropped, so the callback
 * fires only on success and may never fire.
 */
package com.ishumei.smantifraud.uaid.carrier;

import android.text.TextUtils;

import com.ishumei.smantifraud.SmUAIDOption;
import com.ishumei.smantifraud.util.SignHasher;
import com.ishumei.smantifraud.util.TimeFormatter;

import java.util.UUID;

import org.json.JSONObject;

final class TokenFetcher {
    private static final String MOBILE_URL = "https://msg.cmpassport.com/h5/getMobile";
    private static final String TOKEN_KEY = "token";
    private static final String RESULT_CODE_KEY = "resultCode";
    private static final String BODY_KEY = "body";

    static void fetchToken(final SmUAIDOption smUAIDOption, final HttpUtil.TokenCallback tokenCallback) {
        new Thread(new FetchTask(smUAIDOption, tokenCallback)).start();
    }

    /**
     * Mutable request fields that all start non-empty or as empty strings, so toJson and
     * computeSign print "null" only if a caller assigns null, for example from an option getter.
     */
    static final class RequestPayload {
        String appKey;
        String sign;
        String businessType;
        String version;
        String timestamp;
        String appId;
        String traceId;
        String msgId;

        private RequestPayload() {
            this.version = "1.0";
            this.timestamp = "";
            this.appId = "";
            this.appKey = "";
            this.businessType = "3";
            this.traceId = "";
            this.sign = "";
            this.msgId = "";
        }

        /**
         * The byte argument is ignored; this constructor only exposes the private no-arg one to
         * FetchTask.
         */
        RequestPayload(byte b) {
            this();
        }

        /**
         * Field values are inserted verbatim. appKey never appears in the JSON, only through sign,
         * and expandParams is always an empty string.
         */
        final String toJson() {
            StringBuilder sb = new StringBuilder();
            sb.append("{\n");
            sb.append("    \"traceId\": \"");
            sb.append(this.traceId);
            sb.append("\",\n");
            sb.append("    \"appId\": \"");
            sb.append(this.appId);
            sb.append("\",\n");
            sb.append("    \"expandParams\": \"\",\n");
            sb.append("    \"sign\": \"");
            sb.append(this.sign);
            sb.append("\",\n");
            sb.append("    \"msgId\": \"");
            sb.append(this.msgId);
            sb.append("\",\n");
            sb.append("    \"businessType\": \"");
            sb.append(this.businessType);
            sb.append("\",\n");
            sb.append("    \"version\": \"");
            sb.append(this.version);
            sb.append("\",\n");
            sb.append("    \"timestamp\": \"");
            sb.append(this.timestamp);
            sb.append("\"\n");
            sb.append("}");
            return sb.toString();
        }

        /**
         * Concatenates appId, businessType, msgId, timestamp, traceId and version, then appKey
         * last, hashes the result and lowercases it. For example, appId "A", businessType "3",
         * msgId and traceId "T", timestamp "S", version "1.0" and key "K" hash the string
         * "A3TST1.0TK". Changing this order changes the signature.
         */
        final String computeSign() {
            StringBuilder sb = new StringBuilder();
            sb.append(this.appId);
            sb.append(this.businessType);
            sb.append(this.msgId);
            sb.append(this.timestamp);
            sb.append(this.traceId);
            sb.append(this.version);
            sb.append(this.appKey);
            return SignHasher.hash(sb.toString()).toLowerCase();
        }
    }

    static final class FetchTask implements Runnable {
        private SmUAIDOption option;
        private HttpUtil.TokenCallback callback;

        FetchTask(SmUAIDOption smUAIDOption, HttpUtil.TokenCallback tokenCallback) {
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
                // The UUID's 36-character string minus its four hyphens leaves 32 hex characters.
                // msgId reuses the same value below.
                requestPayload.traceId = UUID.randomUUID().toString().replaceAll("-", "");
                requestPayload.msgId = requestPayload.traceId;
                // The sign must be computed last, because it covers every field assigned above it.
                requestPayload.sign = requestPayload.computeSign();
                // A reply that is not JSON throws here and is swallowed by the catch. A reply
                // without a body object produces no callback.
                JSONObject optJSONObject = new JSONObject(HttpUtil.post(MOBILE_URL, requestPayload.toJson())).optJSONObject("body");
                if (optJSONObject != null) {
                    String optString = optJSONObject.optString("token");
                    if (!TextUtils.isEmpty(optString) && callback != null) {
                        callback.onToken(optString);
                    }
                }
            } catch (Throwable th) {
            }
        }
    }
}
