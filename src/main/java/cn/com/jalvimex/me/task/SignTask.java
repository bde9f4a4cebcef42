/*
 * Declares a form POST to the ACCOUNT_SIGN endpoint with no fields, and its callback expects no
 * result body.
 */
package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST: sign in for today.
 */
public class SignTask extends APIPostFormTask {

    public SignTask(ApiCallback<Void> callback) {
        super(callback);
    }

    /**
     * No fields are put, so any arguments passed are ignored.
     */
    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.ACCOUNT_SIGN;
    }
}
