/*
 * Declares a GET request to the PORTRAIT_LIST endpoint with no parameters, with its result typed
 * for the callback as PortraitResponse.DataBean.
 */
package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.bean.PortraitResponse;

import com.core.network.callback.ApiCallback;

/**
 * GET the preset portraits.
 */
public class PortraitListTask extends APIGetTask {

    public PortraitListTask(ApiCallback<PortraitResponse.DataBean> callback) {
        super(callback);
    }

    /**
     * Nothing is put, so every call sends the same request whatever arguments are passed.
     */
    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.PORTRAIT_LIST;
    }
}
