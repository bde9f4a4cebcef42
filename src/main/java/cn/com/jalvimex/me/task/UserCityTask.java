package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.bean.UserCityResponse;

import com.core.network.callback.ApiCallback;

/**
 * GET the areas under a parent area (empty id: the provinces).
 */
public class UserCityTask extends APIGetTask {

    public UserCityTask(ApiCallback<UserCityResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("parent_id", params[0]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.USE_CITY;
    }
}
