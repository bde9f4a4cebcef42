/*
 * Fetches a carrier token in two hops on a background thread. A signed POST to the address
 * endpoint returns a body that describes a second URL and an encryption key. That URL is fetched
 * by GET and its JSONP reply is unwrapped, then its data plus the key go into a signed POST to the
 * token endpoint. AddressRequest and CtTokenRequest hold the fields of the two POST bodies,
 * compute their signatures and render them as JSON text. The token reaches TokenCallback only when
 * every step succeeds; any failure ends the thread without a call.
 */
package com.ishumei.smantifraud.uaid.carrier;

import android.text.TextUtils;

import com.ishumei.smantifraud.SmUAIDOption;
import com.ishumei.smantifraud.util.SignHasher;
import com.ishumei.smantifraud.util.TimeFormatter;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来获取中国电信的token
 **/

final class TelecomTokenFetcher {

    private static final String ADDRESS_URL = "https://ua.cmpassport.com/api/h5/uaidGetCTAddress";
    private static final String TOKEN_URL = "https://ua.cmpassport.com/api/h5/uaidGetCTCUToken";


    private static String TOKEN = "token";
    private static String BODY_KEY = "body";

    /**
     * 地址响应中json值的key
     */
    private static final String APP_ID_CT = "appIdCT";
    private static final String PARAM_KEY = "paramKey";
    private static final String PARAM_STR = "paramStr";
    private static final String ENCRYPT_KEY_A = "encryKeyA";
    private static final String SIGN = "sign";
    private static final String REQ_URL = "reqUrl";
    private static final String DATA = "data";

    /**
     * Fields default to the same values buildAddressRequest assigns; only msgId, timestamp, appId
     * and sign vary per call.
     */
    static final class AddressRequest {
        String version = "1.0";
        String msgId = "";
        String timestamp = "";
        String appId = "";
        String requestType = "1";
        String mode = "0";
        String sign = "";
        String businessType = "3";
        String format = "jsonp";
        String clientType = "1";
        String callback = "getTelecomToken";

        private AddressRequest() {
        }

        final String computeSign() {
            // Fields are concatenated in alphabetical order of their JSON key names, leaving out
            // requestType, mode and sign. This is why sign can be computed from the other fields,
            // and why any included field changed after signing no longer matches the signature.
            String plan = appId + businessType + callback +
                    clientType + format + msgId + timestamp + version;

            return SignHasher.hash(plan).toUpperCase();
        }

        final String toJson() {
            // Values are spliced into the text as they are; mode is not written.
            String template = "{\n" +
                    "    \"header\": {\n" +
                    "        \"appId\": \"" + appId + "\",\n" +
                    "        \"msgId\": \"" + msgId + "\",\n" +
                    "        \"version\": \"" + version + "\",\n" +
                    "        \"timestamp\": \"" + timestamp + "\"\n" +
                    "    },\n" +
                    "    \"body\": {\n" +
                    "        \"clientType\": \"" + clientType + "\",\n" +
                    "        \"requestType\": \"" + requestType + "\",\n" +
                    "        \"format\": \"" + format + "\",\n" +
                    "        \"sign\": \"" + sign + "\",\n" +
                    "        \"callback\": \"" + callback + "\",\n" +
                    "        \"businessType\": \"" + businessType + "\"\n" +
                    "    }\n" +
                    "}";
            return template;
        }
    }

    /**
     * Body of the token POST; paramKey carries the first reply's encryKeyA and data carries the
     * second hop's data string.
     */
    static final class CtTokenRequest {
        String version = "1.0";
        String msgId = "";
        String timestamp = "";
        String appId = "";
        String requestType = "1";
        String businessType = "3";
        String operType = "CT";
        String paramKey = "";
        String data = "";
        String userInformation = "";
        String sign = "";

        private String buildJson(String dataValue) {
            String template = "{\n" +
                    "    \"header\": {\n" +
                    "        \"appId\": \"" + appId + "\",\n" +
                    "        \"msgId\": \"" + msgId + "\",\n" +
                    "        \"timestamp\": \"" + timestamp + "\",\n" +
                    "        \"version\": \"" + version + "\"\n" +
                    "    },\n" +
                    "    \"body\": {\n" +
                    "        \"requestType\": \"" + requestType + "\",\n" +
                    "        \"businessType\": \"" + businessType + "\",\n" +
                    "        \"operType\": \"" + operType + "\",\n" +
                    "        \"paramKey\": \"" + paramKey + "\",\n" +
                    "        \"data\": \"" + dataValue +  "\",\n" +
                    "        \"userInformation\": \"" + userInformation + "\",\n" +
                    "        \"sign\": \"" + sign + "\"\n" +
                    "    }\n" +
                    "}";
            return template;
        }

        final String toEscapedJson() {
            // The replacement string reads as backslash-quote to the regex engine, so each quote
            // in data becomes \": for example, a"b renders as a\"b inside the data field.
            return buildJson(data.replaceAll("\"", "\\\\\""));
        }

        final String computeSign() {
            // Uses the same alphabetical key ordering as the address signature, here covering data
            // and paramKey and leaving out requestType and sign.
            String plan = appId + businessType + data + msgId +
                    operType + paramKey + timestamp + userInformation + version;
            return SignHasher.hash(plan).toUpperCase();
        }

        final String toJson() {
            // Used by buildTokenRequest; data goes in unchanged, unlike in toEscapedJson.
            return buildJson(data);
        }
    }

    /**
     * 请求服务器获取token
     */
    static void requestToken(final SmUAIDOption option, final HttpUtil.TokenCallback tokenCallback) {
        // Each call starts its own thread, so overlapping calls run independently and may call
        // back in any order; the callback runs on that thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    String addressResponse = buildAddressRequest(option);
                    JSONObject addressRsp = new JSONObject(addressResponse);

                    // parseAddressUrl returns null when the first reply has no body with reqUrl or
                    // when the GET fails. A null there makes extractJson throw, and the catch
                    // below ends the flow without a callback.
                    String authAddress = HttpUtil.extractJson(parseAddressUrl(addressRsp));
                    JSONObject authAddressRsp = new JSONObject(authAddress);

                    JSONObject body = addressRsp.optJSONObject(BODY_KEY);
                    String data = authAddressRsp.optString(DATA);

                    int result = authAddressRsp.optInt("result");
                    // The second hop must report result 0 (optInt also yields 0 when the key is
                    // absent) and a non-empty data. The first reply must have a body to supply
                    // encryKeyA. Otherwise the thread returns without calling back.
                    if (result != 0 || body == null || TextUtils.isEmpty(data)) {
                        return;
                    }

                    String encryptKey = body.optString(ENCRYPT_KEY_A);

                    String tokenResponse = buildTokenRequest(option.getAppId(), data, encryptKey);
                    JSONObject rspBody = new JSONObject(tokenResponse).optJSONObject("body");

                    if (rspBody == null) {
                        // These exceptions serve only to jump to the catch, which discards them,
                        // so their message text is never seen.
                        throw new JSONException("2");
                    }

                    String token = rspBody.optString(TOKEN);
                    if (TextUtils.isEmpty(token)) {
                        throw new JSONException("1: " + rspBody.optString("resultCode"));
                    }
                    if (tokenCallback != null) {
                        tokenCallback.onToken(token);
                    }

                } catch (Throwable e) {

                }
            }
        }).start();

    }

    private static String buildAddressRequest(SmUAIDOption authOption) {
        AddressRequest request = new AddressRequest();
        request.version = "1.0";
        // A random UUID's 36 characters minus its 4 dashes leave a 32-character msgId.
        request.msgId = UUID.randomUUID().toString().replaceAll("-", "");
        request.timestamp = TimeFormatter.format(System.currentTimeMillis());
        request.appId = authOption.getAppId();
        request.requestType = "1";
        request.mode = "0";
        request.businessType = "3";
        request.format = "jsonp";
        request.clientType = "1";
        request.callback = "getTelecomToken";
        // Set last because computeSign reads the fields assigned above; sign itself is not part of
        // the signed text.
        request.sign = request.computeSign();

        return HttpUtil.post(ADDRESS_URL, request.toJson());
    }

    private static String buildTokenRequest(String appId, String data, String key) {
        CtTokenRequest request = new CtTokenRequest();
        request.version = "1.0";
        request.msgId = UUID.randomUUID().toString().replaceAll("-", "");
        request.timestamp = TimeFormatter.format(System.currentTimeMillis());
        request.appId = appId;
        request.requestType = "1";
        request.businessType = "3";
        request.operType = "CT";
        request.paramKey = key;
        request.data = data;
        request.userInformation = "";
        request.sign = request.computeSign();

        return HttpUtil.post(TOKEN_URL, request.toJson());
    }

    private static String parseAddressUrl(JSONObject json) {
        if (json == null) {
            return null;
        }
        JSONObject body = json.optJSONObject(BODY_KEY);
        if (body != null && body.has(REQ_URL)) {

            String url = body.optString(REQ_URL);
            // For reqUrl U, the result is
            // U?appId=A&paramKey=K&paramStr=P&sign=S&version=1.1&clientType=10010&format=jsonp. A,
            // K, P and S are taken from appIdCT, paramKey, paramStr and sign, appended exactly as
            // the reply gave them.
            String addr = url + "?" +
                    "appId" + "=" + body.optString(APP_ID_CT) + "&" +
                    "paramKey" + "=" + body.optString(PARAM_KEY) + "&" +
                    "paramStr" + "=" + body.optString(PARAM_STR) + "&" +
                    "sign" + "=" + body.optString(SIGN) + "&" +
                    "version=1.1&clientType=10010&format=jsonp";
            // The reply is read as JSONP, which requestToken unwraps with extractJson before
            // parsing.
            return HttpUtil.get(addr);
        }
        return null;
    }

}
