package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST the star sign.
 */
public class UpdateStarSignTask extends APIPostFormTask {

    public UpdateStarSignTask(ApiCallback<String> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("xingzuo", params[0]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.UPDATE_INFO_XINGZUO;
    }
}
