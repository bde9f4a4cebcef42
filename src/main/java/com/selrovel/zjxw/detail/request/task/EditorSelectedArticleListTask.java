/*
 * GET request for one page of /api/drawer/article/list, answered as EditorSelectedArticleListBean;
 * onSetupParams expects the date and then the page number, sent as date and page.
 */
package com.selrovel.zjxw.detail.request.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;
import com.selrovel.zjxw.detail.request.bean.EditorSelectedArticleListBean;

public class EditorSelectedArticleListTask extends APIGetTask {

    public EditorSelectedArticleListTask(ApiCallback<EditorSelectedArticleListBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        put("date", objects[0]);
        put("page", objects[1]);
    }

    @Override
    public String getApi() {
        return "/api/drawer/article/list";
    }
}
