package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST: take one of the preset portraits (its id).
 */
public class UpdatePortraitTask extends APIPostFormTask {

    public UpdatePortraitTask(ApiCallback<String> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("id", params[0]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.UPDATE_PORTRAIT;
    }
}
