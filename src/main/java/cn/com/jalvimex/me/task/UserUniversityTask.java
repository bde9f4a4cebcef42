package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.bean.UserUniversityResponse;

import com.core.network.callback.ApiCallback;

/**
 * GET the universities of a city (area code).
 */
public class UserUniversityTask extends APIGetTask {

    public UserUniversityTask(ApiCallback<UserUniversityResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("code", params[0]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.USE_CITY_UNIVERSITY;
    }
}
