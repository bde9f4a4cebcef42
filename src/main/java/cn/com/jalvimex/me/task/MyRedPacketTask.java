/*
 * Declares a parameterless GET request to the MY_RED_PACKET endpoint, with its result typed for
 * the callback as MyPacketBean.
 */
package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.bean.MyPacketBean;

import com.core.network.callback.ApiCallback;

/**
 * GET one's red packets and red-packet account.
 */
public class MyRedPacketTask extends APIGetTask {

    public MyRedPacketTask(ApiCallback<MyPacketBean> callback) {
        super(callback);
    }

    /**
     * Left empty: the request has no query parameters, and any arguments passed are ignored.
     */
    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.MY_RED_PACKET;
    }
}
