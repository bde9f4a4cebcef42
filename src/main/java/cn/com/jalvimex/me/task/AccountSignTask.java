/*
 * Declares a parameterless GET request to the DAILY_SIGN_QUERY endpoint, with its result typed for
 * the callback as AccountSignResponse.
 */
package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.bean.AccountSignResponse;

import com.core.network.callback.ApiCallback;

/**
 * GET the daily sign-in state (the week's days, today's score, total score).
 */
public class AccountSignTask extends APIGetTask {

    public AccountSignTask(ApiCallback<AccountSignResponse> callback) {
        super(callback);
    }

    /**
     * Empty: any arguments passed are ignored and no parameters are added to the query.
     */
    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.DAILY_SIGN_QUERY;
    }
}
