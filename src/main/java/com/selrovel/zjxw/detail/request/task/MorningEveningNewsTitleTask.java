/*
 * Asks for one day's morning and evening titles, with the single setup argument sent as pub_date;
 * the callback gets a MorningEveningNewsTitleBean, whose two titles may both be null.
 */
package com.selrovel.zjxw.detail.request.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;
import com.selrovel.zjxw.detail.request.bean.MorningEveningNewsTitleBean;

public class MorningEveningNewsTitleTask extends APIGetTask {

    public MorningEveningNewsTitleTask(ApiCallback<MorningEveningNewsTitleBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        put("pub_date", objects[0]);
    }

    @Override
    public String getApi() {
        return "/api/read_paper/title";
    }
}
