package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST: collect (action true) or uncollect a service (area id, service id, action).
 */
public class ServiceCollectTask extends APIPostFormTask {

    public ServiceCollectTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("area_id", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("service_id", params[1]);
        }
        if (params.length > 2 && params[2] != null) {
            put("action", params[2]);
        }
    }

    @Override
    public String getApi() {
        return "/api/web_link/services_collect";
    }
}
