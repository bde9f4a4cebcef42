/*
 * Declares a parameterless GET request to the QUERY_RECEIVE_ADDRESS endpoint, with its result
 * typed for the callback as ReceiveAddressBean.
 */
package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.bean.ReceiveAddressBean;

import com.core.network.callback.ApiCallback;

/**
 * GET one's delivery address.
 */
public class QueryReceiveAddressTask extends APIGetTask {

    public QueryReceiveAddressTask(ApiCallback<ReceiveAddressBean> callback) {
        super(callback);
    }

    /**
     * Empty: no query parameters are added, and any arguments passed in are ignored.
     */
    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.QUERY_RECEIVE_ADDRESS;
    }
}
