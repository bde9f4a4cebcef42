/*
 * Loads the barrage comment list for a channel article from /api/comment/barrage_list, and the
 * callback receives a CommentResponse.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.comment.model.CommentResponse;

import com.core.network.callback.ApiCallback;

public class CommentBarrageTask extends APIGetTask {
    public CommentBarrageTask(ApiCallback<CommentResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The first argument becomes channel_article_id whenever one is passed, without a null
        // check.
        if (params != null && params.length > 0) {
            put("channel_article_id", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/comment/barrage_list";
    }
}
