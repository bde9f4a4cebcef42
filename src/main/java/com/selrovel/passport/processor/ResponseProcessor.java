/*
 * Shared handlers that read a response body as the service's JSON envelope, check its "code" field
 * and route the outcome to callbacks. A code of SUCCESS_CODE leads to success, and in the data
 * variants a JsonProcessor is fed the "data" object. Any other code is passed on with the
 * "message" text. The Interceptor variants run an extra step just before success is delivered.
 * Local error codes are 10001 for unparseable JSON and 10002 for a success without a data object.
 */
package com.selrovel.passport.processor;

import androidx.annotation.NonNull;

import com.selrovel.passport.listener.IFailure;
import com.selrovel.passport.listener.IResult;
import com.selrovel.passport.listener.ZbGraphicListener;
import com.selrovel.passport.net.response.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseProcessor {
    public final static int SUCCESS_CODE = 0;

    /**
     * Hook run only on the success path, before the result or processor callback.
     */
    public interface Interceptor {
        void intercept();
    }

    public static void handleResult(Response response, IResult result) {
        String respStr = response.body().string();
        try {
            JSONObject resultObj = new JSONObject(respStr);
            // optInt returns 0 when "code" is absent or not a number, so such a body is treated as
            // SUCCESS_CODE.
            int code = resultObj.optInt("code");
            if (code == SUCCESS_CODE) {
                result.onSuccess();
            } else {
                String errorMsg = resultObj.optString("message");
                result.onFailure(code, errorMsg);
            }
        } catch (JSONException e) {
            // Body text that is not a JSON object ends here with local code 10001 and the parser's
            // message.
            result.onFailure(10001, e.getMessage());
        }
    }

    public static void handleResultWithInterceptor(Response response, IResult result, Interceptor interceptor) {
        String respStr = response.body().string();
        try {
            JSONObject resultObj = new JSONObject(respStr);
            int code = resultObj.optInt("code");
            if (code == SUCCESS_CODE) {
                // The interceptor runs first, so any state it sets is in place when onSuccess
                // fires; an exception it throws skips onSuccess.
                interceptor.intercept();
                result.onSuccess();
            } else {
                String errorMsg = resultObj.optString("message");
                result.onFailure(code, errorMsg);
            }
        } catch (JSONException e) {
            result.onFailure(10001, e.getMessage());
        }
    }

    public static void handleData(Response response, @NonNull JsonProcessor processor, IFailure failure) {
        String respStr = response.body().string();
        try {
            JSONObject resultObj = new JSONObject(respStr);
            int code = resultObj.optInt("code");
            if (code == SUCCESS_CODE) {
                // A missing "data" key and a non-object value both give null here, and both lead
                // to failure 10002.
                JSONObject dataObj = resultObj.optJSONObject("data");
                if (dataObj != null) {
                    // A JSONException thrown inside the processor is caught below and reported as
                    // 10001, the same as a parse error.
                    processor.process(dataObj);
                } else {
                    failure.onFailure(10002, "错误的接口返回");
                }
            } else {
                String errorMsg = resultObj.optString("message");
                failure.onFailure(code, errorMsg);
            }
        } catch (JSONException e) {
            failure.onFailure(10001, e.getMessage());
        }
    }

    public static void handleDataWithInterceptor(Response response, @NonNull JsonProcessor processor, IFailure failure, Interceptor interceptor) {
        String respStr = response.body().string();
        try {
            JSONObject resultObj = new JSONObject(respStr);
            int code = resultObj.optInt("code");
            if (code == SUCCESS_CODE) {
                JSONObject dataObj = resultObj.optJSONObject("data");
                if (dataObj != null) {
                    // Runs only when data is present, so a 10002 response never triggers the
                    // interceptor.
                    interceptor.intercept();
                    processor.process(dataObj);
                } else {
                    failure.onFailure(10002, "错误的接口返回");
                }
            } else {
                String errorMsg = resultObj.optString("message");
                failure.onFailure(code, errorMsg);
            }
        } catch (JSONException e) {
            failure.onFailure(10001, e.getMessage());
        }
    }

    public static void handleBytes(Response response, ZbGraphicListener listener) {
        // No status code is checked; whatever the body yields, bytes or null, goes to onSuccess.
        byte[] bytes = response.body().bytes();
        if (bytes != null) {
            listener.onSuccess(bytes);
        } else {
            listener.onSuccess(null);
        }
    }
}
