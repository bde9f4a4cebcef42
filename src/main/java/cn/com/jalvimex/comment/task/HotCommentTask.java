/*
 * GET task fetching an article's hot comment list into a HotCommentResponse; params[0] must exist
 * and is put as channel_article_id.
 */
package cn.com.jalvimex.comment.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.comment.model.HotCommentResponse;

import com.core.network.callback.ApiCallback;

/**
 * 热论
 */
public class HotCommentTask extends APIGetTask {

    public HotCommentTask(ApiCallback<HotCommentResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        put("channel_article_id", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/comment/hot_comment_list";
    }
}
