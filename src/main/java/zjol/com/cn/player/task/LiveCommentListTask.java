/*
 * Pages through an article's comments via /api/comment/list, five per request, with bullet_screen
 * set to true.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.comment.model.CommentResponse;

import com.core.network.callback.ApiCallback;

public class LiveCommentListTask extends APIGetTask {

    public LiveCommentListTask(ApiCallback<CommentResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // At least one argument is required, because params[0] is read with no null or length
        // check.
        put("channel_article_id", params[0]);
        if (params.length > 1 && params[1] != null) {
            put("start", params[1]);
        }
        // size and bullet_screen are fixed on every request.
        put("size", 5);
        put("bullet_screen", true);
    }

    @Override
    public String getApi() {
        return "/api/comment/list";
    }
}
