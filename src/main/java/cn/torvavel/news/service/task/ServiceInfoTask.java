/*
 * Sends a GET for one service's info, passing the first two arguments unchanged as id and area_id,
 * so callers must pass both.
 */
package cn.torvavel.news.service.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.torvavel.news.service.model.ServiceInfoResponse;

import com.core.network.callback.ApiCallback;

public class ServiceInfoTask extends APIGetTask {

    public ServiceInfoTask(ApiCallback<ServiceInfoResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        put("id", objects[0]);
        put("area_id", objects[1]);
    }

    @Override
    public String getApi() {
        return "/api/service/info";
    }
}
