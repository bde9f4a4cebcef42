/*
 * Fetches one morning or evening paper: the setup arguments are the publication date and the time
 * type, sent as pub_date and time_type, and the callback receives a MorningEveningNewsBean.
 */
package com.selrovel.zjxw.detail.request.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;
import cn.com.jalvimex.biz.core.model.MorningEveningNewsBean;

public class MorningEveningNewsDetailTask extends APIGetTask {

    public MorningEveningNewsDetailTask(ApiCallback<MorningEveningNewsBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        put("pub_date", objects[0]);
        put("time_type", objects[1]);
    }

    @Override
    public String getApi() {
        return "/api/read_paper/detail";
    }
}
