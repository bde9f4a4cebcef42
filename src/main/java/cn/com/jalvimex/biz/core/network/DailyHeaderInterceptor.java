/*
 * Adds a user agent and four signing headers to each outgoing request, then copies the session id
 * onto the response. For each call it reads the current session id and makes a random UUID request
 * id and a millisecond timestamp. It hashes these with the encoded URL path and a salt loaded from
 * resources, and sends the result as X-SIGNATURE.
 */
package cn.com.jalvimex.biz.core.network;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.constant.HttpHeader;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.selrovel.core.utils.Hashing;
import com.selrovel.core.utils.UIUtils;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DailyHeaderInterceptor implements Interceptor {

    /**
     * 请求签名用的盐
     */
    public static final String SIGNATURE_SALT = UIUtils.getStringById(R.string.module_biz_signature_salt);

    private static String signature(String path, String sessionId, String requestId, String timestamp) {
        // Joins the five values with "&&" in a fixed order, so with an empty session the hashed
        // text reads path&&&&requestId&&timestamp&&salt.
        return Hashing.hash(String.format("%s&&%s&&%s&&%s&&%s", path, sessionId, requestId, timestamp, SIGNATURE_SALT));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.header("User-Agent", HttpHeader.userAgent());

        // 增加X-XXXXX的头信息，用于数据交互
        String sessionId = UserBiz.get().getSessionId();
        String requestId = UUID.randomUUID().toString();
        String timestamp = Long.toString(System.currentTimeMillis());

        String path = "";
        if (request.url() != null) {
            path = request.url().encodedPath();
        }

        // A null session id becomes an empty string here and in both session headers, so the
        // signature and the headers always agree.
        String signature = signature(path, sessionId == null ? "" : sessionId, requestId, timestamp);
        requestBuilder.header("X-SESSION-ID", sessionId == null ? "" : sessionId);
        requestBuilder.header("X-REQUEST-ID", requestId);
        requestBuilder.header("X-TIMESTAMP", timestamp);
        requestBuilder.header("X-SIGNATURE", signature);

        Response response = chain.proceed(requestBuilder.build());
        Response.Builder builder = response.newBuilder();
        builder.header("X-SESSION-ID", sessionId == null ? "" : sessionId);

        return builder.build();
    }
}
