/*
 * Defines a GET request for the current user's own article list in the incentive section. It sends
 * no parameters and hands the response to the callback as EncourageArticleListBean.
 */
package cn.com.jalvimex.biz.core.network.task.encourage;

import cn.com.jalvimex.biz.core.model.EncourageArticleListBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * 获取激励--我的创作列表（我的文章）
 */
public class EncourageArticleListTask extends APIGetTask {

    public EncourageArticleListTask(ApiCallback<EncourageArticleListBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {

    }

    @Override
    public String getApi() {
        return "/api/ugc/article/own_list";
    }
}
