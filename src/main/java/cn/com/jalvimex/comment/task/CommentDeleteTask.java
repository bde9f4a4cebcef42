/*
 * Form POST task to the comment delete endpoint; the callback receives no result body.
 */
package cn.com.jalvimex.comment.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

public class CommentDeleteTask extends APIPostFormTask {
    public CommentDeleteTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // params[0] is required as the comment id: an empty array throws
        // ArrayIndexOutOfBoundsException.
        put("comment_id", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/comment/delete";
    }
}
