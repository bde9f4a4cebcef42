/*
 * Builds a GET request to the account detail endpoint and delivers a UserCenterResponse to the
 * callback. When at least one setup argument is given, the first one is sent as only_account_flag;
 * a null or empty argument array sends no parameters.
 */
package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.UserCenterResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

public class AccountDetailTask extends APIGetTask {

    public AccountDetailTask(ApiCallback<UserCenterResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        if (args != null && args.length > 0) {
            put("only_account_flag", args[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/account/account_detail";
    }

}
