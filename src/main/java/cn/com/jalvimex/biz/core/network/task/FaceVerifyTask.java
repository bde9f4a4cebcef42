/*
 * Starts face-recognition verification by posting the certificate number and name, a fixed return
 * URL, optional meta info and an H5 certify type. A token covers the timestamp and the three fixed
 * fields.
 */
package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.FaceVerifyResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.utils.EncryptUtil;

import com.core.network.callback.ApiCallback;

import java.util.Locale;

public class FaceVerifyTask extends APIPostFormTask {// 进行人脸识别认证

    public FaceVerifyTask(ApiCallback<FaceVerifyResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        long timestamp = System.currentTimeMillis();
        // At least three arguments are required: certificate number, certificate name and meta
        // info. The first two must be Strings, and params[2] is read even when it is null.
        String cert_no = (String) params[0];
        String cert_name = (String) params[1];
        String return_url = "https://aliyundoc.com";
        Locale locale = Locale.CHINESE;
        // The hash order is timestamp, cert_no, cert_name, return_url, then salt. meta_info and
        // certify_type are sent outside the token.
        String md5_unique_i = String.format(locale, "%s||%s||%s||%s||<TOKEN_SALT>", String.valueOf(timestamp), cert_no, cert_name, return_url);
        String token = EncryptUtil.getMD5Small(md5_unique_i);
        put("timestamp", timestamp);
        put("cert_name", cert_name);
        put("cert_no", cert_no);
        put("return_url", return_url);
        if (params[2] != null) {
            put("meta_info", params[2]);
        }
        put("token", token);
        put("certify_type", "H5");
    }

    @Override
    public String getApi() {
        return "/api/face_verify/face_verify";
    }
}
