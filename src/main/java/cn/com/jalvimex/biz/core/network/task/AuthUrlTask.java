/*
 * Requests a face-verification link by posting a fixed return URL, a timestamp and a token hashed
 * from both; any arguments are ignored.
 */
package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.AuthUrlResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.utils.EncryptUtil;

import com.core.network.callback.ApiCallback;

import java.util.Locale;

public class AuthUrlTask extends APIPostFormTask {// 获取链接 url
    public AuthUrlTask(ApiCallback<AuthUrlResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        long timestamp = System.currentTimeMillis();
        // The return URL uses the app's own scheme and is part of the hashed input, so changing it
        // here also changes the token.
        String return_url = "newsapp://app.authorize";
        Locale locale = Locale.CHINESE;
        String md5_unique_i = String.format(locale, "%s||%s||<TOKEN_SALT>", String.valueOf(timestamp), return_url);
        String token = EncryptUtil.getMD5Small(md5_unique_i);
        put("timestamp", timestamp);
        put("return_url", return_url);
        put("token", token);
    }

    @Override
    public String getApi() {
        return "/api/face_verify/auth_url";
    }
}
