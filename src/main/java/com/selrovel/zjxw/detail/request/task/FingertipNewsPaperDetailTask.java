/*
 * GET of one fingertip paper's detail: the first setup argument becomes pub_date, any further ones
 * are ignored, and the response comes back as FingertipNewsPagerBean.
 */
package com.selrovel.zjxw.detail.request.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;
import cn.com.jalvimex.biz.core.model.FingertipNewsPagerBean;

public class FingertipNewsPaperDetailTask extends APIGetTask {

    public FingertipNewsPaperDetailTask(ApiCallback<FingertipNewsPagerBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        put("pub_date", objects[0]);
    }

    @Override
    public String getApi() {
        return "/api/finger_paper/detail";
    }
}
