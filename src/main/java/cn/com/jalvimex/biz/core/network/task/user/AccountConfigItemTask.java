/*
 * Defines a GET request for the configuration of the personal-center items. The request can be
 * narrowed by type and account_id, and the response is typed as UserCenterResponse.
 */
package cn.com.jalvimex.biz.core.network.task.user;

import cn.com.jalvimex.biz.core.model.UserCenterResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * 获取个人中心各item配置
 */
public class AccountConfigItemTask extends APIGetTask {

    public AccountConfigItemTask(ApiCallback<UserCenterResponse> callback) {
        super(callback);
    }

    /**
     * @param params 参数按顺序 1. type
     *               2. account_id
     */
    @Override
    public void onSetupParams(Object... params) {
        // Unlike the card tasks, each key is checked on its own. (null, "a1") still sends
        // account_id, and (2) sends only type.
        if (params != null && params.length > 0) {
            if (params[0] != null) {
                put("type", params[0]);
            }
            if (params.length > 1 && params[1] != null) {
                put("account_id", params[1]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/account/config_item";
    }
}
