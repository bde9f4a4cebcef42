package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.model.user.UpdateUserInfoBean;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST a new personal description.
 */
public class UserUpdateInformationTask extends APIPostFormTask {

    public UserUpdateInformationTask(ApiCallback<UpdateUserInfoBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("information", params[0]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.USER_UPDATE_INFORMATION;
    }
}
