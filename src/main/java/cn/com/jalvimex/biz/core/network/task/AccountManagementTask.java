/*
 * Issues a GET to the account management endpoint with no parameters and delivers the parsed
 * AccountDataResponse to the callback. Setup ignores any arguments passed in.
 */
package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.AccountDataResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

public class AccountManagementTask extends APIGetTask {

    public AccountManagementTask(ApiCallback<AccountDataResponse> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/account/account_management";
    }

    @Override
    public void onSetupParams(Object... args) {
    }

}
