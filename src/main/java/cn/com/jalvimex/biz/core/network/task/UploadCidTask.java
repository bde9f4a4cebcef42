package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST the push client id, with the user's city.
 */
public class UploadCidTask extends APIPostFormTask {

    public UploadCidTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("client_id", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("city", params[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/account/client_id";
    }
}
