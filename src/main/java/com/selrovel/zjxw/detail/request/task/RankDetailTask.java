/*
 * GET of /api/ranking/list with the single setup argument sent as ranking_type; the returned
 * RankDetailBean still lacks its rankingType and url, which the page sets later.
 */
package com.selrovel.zjxw.detail.request.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;
import com.selrovel.zjxw.detail.request.bean.RankDetailBean;

public class RankDetailTask extends APIGetTask {

    public RankDetailTask(ApiCallback<RankDetailBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        put("ranking_type", objects[0]);
    }

    @Override
    public String getApi() {
        return "/api/ranking/list";
    }
}
