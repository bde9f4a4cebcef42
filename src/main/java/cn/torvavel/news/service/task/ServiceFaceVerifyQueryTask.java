/*
 * Queries face verification status by GET for one certify id and signs the request with an MD5
 * token.
 */
package cn.torvavel.news.service.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.utils.MD5;
import cn.torvavel.news.service.model.ServiceFaceVerifyQueryResponse;

import com.core.network.callback.ApiCallback;

import java.util.Locale;

public class ServiceFaceVerifyQueryTask extends APIGetTask {

    public ServiceFaceVerifyQueryTask(ApiCallback<ServiceFaceVerifyQueryResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        long timestamp = System.currentTimeMillis();
        String service = (String) objects[0];
        put("timstamp", timestamp);
        put("certify_id", service);
        // The token hashes the timestamp sent as timstamp and the certify id, joined by || with a
        // fixed suffix, such as 1000||abc||… . Both values must match what was put. objects[0]
        // must be a String, or the cast throws.
        put("token", MD5.md5(String.format(Locale.CHINESE, "%s||%s||TOKEN_SALT_PLACEHOLDER", timestamp, service)));
    }

    @Override
    public String getApi() {
        return "/api/account/face_verify_query";
    }
}
