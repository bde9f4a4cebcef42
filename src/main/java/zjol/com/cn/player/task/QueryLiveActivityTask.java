/*
 * Queries the live activity list for an article from /api/live/activity_list, and the callback
 * receives a LiveActivityBean.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.player.bean.LiveActivityBean;

public class QueryLiveActivityTask extends APIGetTask {
    public QueryLiveActivityTask(ApiCallback<LiveActivityBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // With no first argument, or a null one, no article_id is sent.
        if (params != null && params.length > 0 && params[0] != null) {
            put("article_id", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/live/activity_list";
    }
}
