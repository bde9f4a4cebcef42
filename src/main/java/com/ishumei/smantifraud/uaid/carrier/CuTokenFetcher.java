/*
 * Fetches a carrier token on a background thread through a chain of four requests. A signed
 * envelope is posted to get a request address and a CU app id, and that address returns an auth
 * endpoint. The auth endpoint's wrapped reply is unwrapped to JSON and sent as the data of a
 * signed token request. The token from that reply's body goes to the callback. Each step needs
 * fields from the previous reply, so a missing field throws and ends the chain; the callback fires
 * only on success and every failure is silent.
 */
package com.ishumei.smantifraud.uaid.carrier;

import android.text.TextUtils;

import com.ishumei.smantifraud.SmUAIDOption;
import com.ishumei.smantifraud.util.SignHasher;
import com.ishumei.smantifraud.util.TimeFormatter;

import java.util.UUID;

import org.json.JSONObject;

final class CuTokenFetcher {
    private static final String ADDRESS_URL = "https://ua.cmpassport.com/api/h5/uaidGetCUAddress";
    private static final String TOKEN_URL = "https://ua.cmpassport.com/api/h5/uaidGetCTCUToken";
    private static final String KEY_REQ_URL = "reqUrl";
    private static final String KEY_APP_ID = "appIdCU";

    /**
     * Returns at once, since all network work runs on a new thread; callback.onToken is called off
     * the caller's thread, and not at all if any step fails.
     */
    static void fetchToken(final SmUAIDOption option, final HttpUtil.TokenCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Envelope envelope = new Envelope();
                    envelope.nonce = UUID.randomUUID().toString().replaceAll("-", "");
                    envelope.timestamp = TimeFormatter.format(System.currentTimeMillis());
                    envelope.appId = option.getAppId();
                    // Signing must come after nonce, timestamp and appId are set, because sign()
                    // reads all three.
                    envelope.signature = envelope.sign();

                    String addrResponse = HttpUtil.post(ADDRESS_URL, envelope.toJson());
                    JSONObject addrJson = new JSONObject(addrResponse);
                    JSONObject addrBody = addrJson.optJSONObject("body");
                    if (addrBody == null) {
                        // These messages only mark which step failed; the catch at the end
                        // discards them.
                        throw new Exception("1");
                    }
                    String reqUrl = addrBody.optString(KEY_REQ_URL);
                    String appIdCu = addrBody.optString(KEY_APP_ID);
                    if (TextUtils.isEmpty(reqUrl) || TextUtils.isEmpty(appIdCu)) {
                        throw new Exception("2");
                    }
                    // The callback parameter makes the server wrap its JSON in a function call,
                    // which extractJson strips before parsing.
                    String netidResponse = HttpUtil.get(reqUrl + "?appid=" + appIdCu + "&callback=netiddata");
                    if (TextUtils.isEmpty(netidResponse)) {
                        throw new Exception("3");
                    }
                    String netidJson = HttpUtil.extractJson(netidResponse);
                    JSONObject netidObj = new JSONObject(netidJson);
                    String authUrl = netidObj.optString("authurl");
                    if (TextUtils.isEmpty(authUrl)) {
                        throw new Exception("4");
                    }
                    // Appends "/api" only when it is missing, so ".../x" becomes ".../x/api" while
                    // ".../api" stays unchanged.
                    String prefix = authUrl.endsWith("/api") ? authUrl : authUrl + "/api";
                    String authResponse = HttpUtil.get(prefix + "?appid=" + appIdCu + "&callback=authdata");
                    String authJson = HttpUtil.extractJson(authResponse);

                    TelecomTokenFetcher.CtTokenRequest request = new TelecomTokenFetcher.CtTokenRequest();
                    request.version = "1.0";
                    request.msgId = UUID.randomUUID().toString().replaceAll("-", "");
                    request.timestamp = TimeFormatter.format(System.currentTimeMillis());
                    request.appId = option.getAppId();
                    request.businessType = "1";
                    request.requestType = "3";
                    request.operType = "CU";
                    request.paramKey = "";
                    request.data = authJson;
                    // computeSign must run last, after every field including data is filled.
                    request.sign = request.computeSign();

                    String tokenResponse = HttpUtil.post(TOKEN_URL, request.toEscapedJson());
                    JSONObject tokenObj = new JSONObject(tokenResponse);
                    JSONObject tokenBody = tokenObj.optJSONObject("body");
                    // A missing body or an empty token ends the chain quietly, like the thrown
                    // failures above.
                    if (tokenBody != null) {
                        String token = tokenBody.optString("token");
                        if (!TextUtils.isEmpty(token) && callback != null) {
                            callback.onToken(token);
                        }
                    }
                } catch (Throwable e) {
                    // Intentionally swallowed
                }
            }
        }).start();
    }

    /**
     * Request for the address call; businessType and requestType default to "3" and "1", the
     * reverse of the token request's "1" and "3".
     */
    static final class Envelope {
        String version = "1.0";
        String nonce = "";
        String timestamp = "";
        String appId = "";
        String businessType = "3";
        String requestType = "1";
        String signature = "";

        String sign() {
            // Fields are joined without separators in the fixed order appId, businessType, nonce,
            // timestamp, version; requestType is not signed. Reordering them or dropping the
            // upper-casing changes the signature.
            String signStr = appId + businessType + nonce + timestamp + version;
            return SignHasher.hash(signStr).toUpperCase();
        }

        /**
         * The nonce is sent as the header msgId and the signature as the body sign; values are
         * inserted verbatim by string concatenation.
         */
        String toJson() {
            return "{\n" +
                    "    \"header\": {\n" +
                    "        \"appId\": \"" + appId + "\",\n" +
                    "        \"msgId\": \"" + nonce + "\",\n" +
                    "        \"timestamp\": \"" + timestamp + "\",\n" +
                    "        \"version\": \"" + version + "\"\n" +
                    "    },\n" +
                    "    \"body\": {\n" +
                    "        \"businessType\": \"" + businessType + "\",\n" +
                    "        \"requestType\": \"" + requestType + "\",\n" +
                    "        \"sign\": \"" + signature + "\"\n" +
                    "    }\n" +
                    "}";
        }
    }
}
