/*
 * Posts a session id, the required first argument, to the access token endpoint and delivers an
 * AccessTokenBean.
 */
package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.AccessTokenBean;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

public class GetAccessTokenTask extends APIPostFormTask {
    public GetAccessTokenTask(ApiCallback<AccessTokenBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        put("session_id", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/account/get_access_token";
    }
}
