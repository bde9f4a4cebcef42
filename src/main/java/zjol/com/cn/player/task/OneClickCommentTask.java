/*
 * Posts a one-click comment as a form to /api/comment/one_click_comment, and the expanded callback
 * receives a CommentSubmitScore.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.comment.model.CommentSubmitScore;

public class OneClickCommentTask extends APIPostFormTask {
    public OneClickCommentTask(APIExpandCallBack<CommentSubmitScore> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        try {
            // With no arguments, no parameters are set. The slots are channel_article_id, content,
            // qy_activity_id and market_id, in that order, and each is skipped when it is null.
            if (params == null || params.length <= 0) return;
            if (params[0] != null) {
                put("channel_article_id", params[0]);
            }
            if (params.length > 1) {
                if (params[1] != null) {
                    put("content", params[1]);
                }
                if (params.length > 2) {
                    if (params[2] != null) {
                        put("qy_activity_id", params[2]);
                    }
                    if (params.length > 3 && params[3] != null) {
                        put("market_id", params[3]);
                    }
                }
            }
        } catch (Exception e) {
            // An exception while putting is only printed, so any fields put before the failure
            // stay set.
            e.printStackTrace();
        }
    }

    @Override
    public String getApi() {
        return "/api/comment/one_click_comment";
    }
}
