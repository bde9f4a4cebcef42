/*
 * Saves the selected services for an area by form POST, signing the timestamp, area id and service
 * ids with MD5.
 */
package cn.torvavel.news.service.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.utils.MD5;

import com.core.network.callback.ApiCallback;

/**
 * 描述：保存已选服务
 */
public class ServiceSaveTask extends APIPostFormTask {

    public ServiceSaveTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        long timpstamp = System.currentTimeMillis();
        put("timestamp", timpstamp);
        put("area_id", objects[0]);
        put("service_ids", objects[1]);
        // %s renders each argument with String.valueOf, so a null argument is signed as the text
        // null. Each part must equal the value put above.
        String format = String.format("%s||%s||%s||TOKEN_SALT_PLACEHOLDER", timpstamp, objects[0], objects[1]);
        put("token", MD5.md5(format));
    }

    @Override
    public String getApi() {
        return "/api/web_link/services_save";
    }
}
