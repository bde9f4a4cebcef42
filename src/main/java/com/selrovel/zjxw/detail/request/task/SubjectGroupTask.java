/*
 * Fetches an article's subject groups by the id from the first setup argument and delivers them as
 * one ArticleBean, not as a list.
 */
package com.selrovel.zjxw.detail.request.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;
import cn.com.jalvimex.biz.core.model.ArticleBean;

public class SubjectGroupTask extends APIGetTask {

    public SubjectGroupTask(ApiCallback<ArticleBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        put("id", objects[0]);
    }

    @Override
    public String getApi() {
        return "/api/article/subject_groups";
    }
}
