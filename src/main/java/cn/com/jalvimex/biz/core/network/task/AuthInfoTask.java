/*
 * Records face-verification authorisation info by posting a certify id together with a timestamp
 * and a token derived from both.
 */
package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.utils.EncryptUtil;

import com.core.network.callback.ApiCallback;

import java.util.Locale;

public class AuthInfoTask extends APIPostFormTask {// 授权信息记录
    public AuthInfoTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        long timestamp = System.currentTimeMillis();
        // The first argument is required and must be a String. A missing argument throws, and a
        // non-String fails the cast.
        String certify_id = (String) params[0];
        Locale locale = Locale.CHINESE;
        // The token is hashed from timestamp, certify id and a fixed salt joined by "||", e.g.
        // "1000||abc||" followed by the salt. The same timestamp value is sent, so token and
        // timestamp always match.
        String md5_unique_info = String.format(locale, "%s||%s||<TOKEN_SALT>", String.valueOf(timestamp), certify_id);
        String token = EncryptUtil.getMD5Small(md5_unique_info);
        put("timestamp", timestamp);
        put("certify_id", certify_id);
        put("token", token);
    }

    @Override
    public String getApi() {
        return "/api/face_verify/auth_info";
    }
}
