/*
 * Adds a check_token parameter to requests whose encoded path ends with one of a fixed list of API
 * suffixes, and leaves all other requests untouched. A form body gets the token appended as a
 * field, and a GET request gets it as a query parameter; other bodies and methods pass through
 * unchanged. The token comes from SmSdkUtil.init, or is random text when that call returns empty.
 */
package cn.com.jalvimex.biz.core.network;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.utils.SmSdkUtil;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SmSdkInterceptor implements Interceptor {

    public static final String PARAMETER_TOKEN = "check_token";


    /**
     * Picks 32 characters with SecureRandom from a 36-symbol alphabet of lowercase letters and
     * digits.
     */
    private static String getRandomString() {
        Random randomGenerator = new SecureRandom();
        String alphaNum = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder randomStringBuilder = new StringBuilder();
        int randomLength = 32;
        int tempIndex;
        for (int i = 0; i < randomLength; i++) {
            tempIndex = randomGenerator.nextInt(alphaNum.length());
            randomStringBuilder.append(alphaNum.charAt(tempIndex));
        }
        return randomStringBuilder.toString();
    }


    private String getToken() {
        // SmSdkUtil.init is called for every matching request. An empty or null result is replaced
        // by 32 random characters plus a fixed suffix.
        String token = SmSdkUtil.init();
        if (TextUtils.isEmpty(token)) {
            String random = getRandomString();
            random = random + "tianmuandroid";
            token = random;
        }
        return token;
    }

    /**
     * 为表单请求或GET请求附加check_token参数
     */
    private Request insertToken(Request oldRequest) {
        /** 获取原请求的请求体 **/
        RequestBody body = oldRequest.body();
        Request.Builder newBuilder = oldRequest.newBuilder();
        if (body instanceof FormBody) {
            /** 原请求的请求体 转成FormBody，并构建新的FormBody对象 **/
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            /**
             * 遍历 原请求体FormBody 中的键值对，添加到 新请求体 FormBody中
             */
            FormBody oldFormBody = (FormBody) body;
            // Copies the existing fields with their encoded names and values, so they are not
            // encoded a second time.
            for (int i = 0, size = oldFormBody.size(); i < size; i++) {
                String encodedName = oldFormBody.encodedName(i);
                String encodedValue = oldFormBody.encodedValue(i);
                bodyBuilder.addEncoded(encodedName, encodedValue);
            }

            /** 构建新的请求对象,添加自定义公共参数 **/
            bodyBuilder.add(PARAMETER_TOKEN, getToken());
            // The token is added last through add, which encodes it. An existing check_token field
            // is kept and a second one is appended.
            FormBody newFormBody = bodyBuilder
                    .build();
            // Keeps the original method, e.g. POST or PUT, and gives it the rebuilt body.
            newBuilder.method(oldRequest.method(), newFormBody);
            return newBuilder.build();
        } else if ("GET".equalsIgnoreCase(oldRequest.method())) {
            // 获取原有参数，并添加token
            HttpUrl.Builder httpBuilder = oldRequest.url().newBuilder();
            // Existing query parameters stay, and the token is appended after them even if a
            // parameter of the same name is present.
            httpBuilder.addQueryParameter(PARAMETER_TOKEN, getToken());
            newBuilder.url(httpBuilder.build());
            return newBuilder.build();
        }
        // Non-form bodies, and bodiless requests whose method is not GET, are sent unchanged.
        return oldRequest;
    }

    /**
     * 判断路径是否以指定后缀结尾
     *
     * @param url url
     * @param end 接口后缀
     * @return true：匹配， false：不匹配
     */
    private boolean pathEndsWith(String url, String end) {
        // Matches a suffix of the path only, so "/v1/api/account/init" also matches while
        // "/api/account/init/x" does not.
        return url != null && url.endsWith(end);
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        // encodedPath excludes the query string, so query parameters never affect the match.
        String path = oldRequest.url().encodedPath();
        // 以下接口需要附加check_token
        return chain.proceed(
                pathEndsWith(path, "/api/account/init")
                || pathEndsWith(path, "/api/account/update_ref_code")
                || pathEndsWith(path, "/api/account/auth_login")
                || pathEndsWith(path, "/api/red_packet/red_packet_task")
                || pathEndsWith(path, "/api/nhActivity/finishTask")
                || pathEndsWith(path, "/api/red_packet/finish_video_task")
                || pathEndsWith(path, "/api/red_packet/finish_audio_task")
                || pathEndsWith(path, "/api/red_packet/over_audio_task")
                ||pathEndsWith(path, "/api/live/open_red_packet")
                || pathEndsWith(path, "/api/community/publish")
                 || pathEndsWith(path, "/api/report/publish")
                 || pathEndsWith(path, "/api/community/edit")
                || pathEndsWith(path, "/api/article/audio_play_upload")
                || pathEndsWith(path, "/api/red_packet/self_study_up")
                ? insertToken(oldRequest)
                : oldRequest
        );
    }
}
