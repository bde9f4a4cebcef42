package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.me.bean.UpdateRefCodeResponse;

import com.core.network.callback.ApiCallback;

/**
 * POST the invitation code of the user who invited one.
 */
public class UpdateRefCodeTask extends APIPostFormTask {

    public UpdateRefCodeTask(ApiCallback<UpdateRefCodeResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("ref_code", params[0]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.UPDATE_REF_CODE;
    }
}
