package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST: appeal against a comment's handling (complaint id, reason).
 */
public class CommentAppealTask extends APIPostFormTask {

    public CommentAppealTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("id", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("content", params[1]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.COMMENT_APPEAL;
    }
}
