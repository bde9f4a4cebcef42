/*
 * Declares a form POST to the LOG_OUT endpoint that carries no fields, with its callback typed to
 * receive a ZBLoginBean.
 */
package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST: log out of this session.
 */
public class LogoutTask extends APIPostFormTask {

    public LogoutTask(ApiCallback<ZBLoginBean> callback) {
        super(callback);
    }

    /**
     * No fields are put, so whatever arguments are passed never reach the request.
     */
    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.LOG_OUT;
    }
}
