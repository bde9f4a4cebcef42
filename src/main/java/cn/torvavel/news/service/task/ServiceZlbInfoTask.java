/*
 * Sends a GET with the first argument as service and the second as ticket, both unchanged. Fewer
 * than two arguments throws ArrayIndexOutOfBoundsException.
 */
package cn.torvavel.news.service.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.torvavel.news.service.model.ServiceZlbInfoResponse;

import com.core.network.callback.ApiCallback;

public class ServiceZlbInfoTask extends APIGetTask {

    public ServiceZlbInfoTask(ApiCallback<ServiceZlbInfoResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        put("service", objects[0]);
        put("ticket", objects[1]);
    }

    @Override
    public String getApi() {
        return "/api/service/zlb_info";
    }
}
