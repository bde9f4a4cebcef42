/*
 * Starts a face verification by form POST from cert number, name, phone, service and optional meta
 * info, passed in that order. The timestamp, those four strings and the fixed return URL are
 * signed with MD5.
 */
package cn.torvavel.news.service.task;

import cn.com.jalvimex.biz.core.model.FaceVerifyResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.utils.MD5;

import com.core.network.callback.ApiCallback;

import java.util.Locale;

public class ServiceFaceVerifyTask extends APIPostFormTask {

    public ServiceFaceVerifyTask(ApiCallback<FaceVerifyResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        long timestamp = System.currentTimeMillis();
        String certNo = (String) objects[0];//身份证号码
        String certName = (String) objects[1];//姓名
        String phoneNumber = (String) objects[2];//手机号
        String service = (String) objects[3];//服务名
        String returnUrl = "https://aliyundoc.com";//认证完成后的跳转url
        // The sign string uses the same order as the put calls below. meta_info and certify_type
        // are sent but left out of the token.
        String sign = String.format(Locale.CHINESE,
                "%s||%s||%s||%s||%s||%s||TOKEN_SALT_PLACEHOLDER",
                timestamp, certNo, certName, phoneNumber, service, returnUrl);
        put("timstamp", timestamp);
        put("cert_no", certNo);
        put("cert_name", certName);
        put("phone_number", phoneNumber);
        put("service", service);
        put("return_url", returnUrl);
        put("token", MD5.md5(sign));
        // At least five arguments are needed even without meta info, because index 4 is always
        // read. A null there only omits meta_info.
        if (objects[4] != null) {
            put("meta_info", objects[4]);
        }
        put("certify_type", "H5");
    }

    @Override
    public String getApi() {
        return "/api/account/face_verify";
    }
}
