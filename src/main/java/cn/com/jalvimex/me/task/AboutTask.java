/*
 * Declares a GET request to the ABOUT endpoint that sends no parameters, with its result typed for
 * the callback as AboutResponse.DataBean.
 */
package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.bean.AboutResponse;

import com.core.network.callback.ApiCallback;

/**
 * GET the about page (version text and links).
 */
public class AboutTask extends APIGetTask {

    public AboutTask(ApiCallback<AboutResponse.DataBean> callback) {
        super(callback);
    }

    /**
     * Left empty, so the request carries no parameters whatever arguments are passed in.
     */
    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.ABOUT;
    }
}
