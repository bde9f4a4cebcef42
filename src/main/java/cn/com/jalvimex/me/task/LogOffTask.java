/*
 * Declares a form POST to the LOG_OFF_FOREVER endpoint that carries no fields, with its callback
 * typed to receive a ZBLoginBean.
 */
package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST: delete the logged-in account for good.
 */
public class LogOffTask extends APIPostFormTask {

    public LogOffTask(ApiCallback<ZBLoginBean> callback) {
        super(callback);
    }

    /**
     * Empty: the request body has no fields, and any arguments passed are ignored.
     */
    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.LOG_OFF_FOREVER;
    }
}
