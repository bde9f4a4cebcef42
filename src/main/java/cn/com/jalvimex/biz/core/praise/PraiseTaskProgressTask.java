/*
 * Defines a GET request for the progress of the like task under the account_score API. It sends no
 * parameters and returns a PraiseTaskProgressBean.
 */
package cn.com.jalvimex.biz.core.praise;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * 获取点赞任务进度的network
 */
public class PraiseTaskProgressTask extends APIGetTask {

    public PraiseTaskProgressTask(ApiCallback<PraiseTaskProgressBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/account_score/get_like_task_progress";
    }

    @Override
    public void onSetupParams(Object... objects) {
    }
}
