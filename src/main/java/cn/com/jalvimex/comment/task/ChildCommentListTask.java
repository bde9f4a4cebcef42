/*
 * Builds a GET task for the comment get_more endpoint whose callback receives a CommentResponse;
 * it reads up to five positional arguments and puts each non-null one under its own key.
 */
package cn.com.jalvimex.comment.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.comment.model.CommentResponse;

import com.core.network.callback.ApiCallback;

public class ChildCommentListTask extends APIGetTask {
    public ChildCommentListTask(ApiCallback<CommentResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Arguments are positional and may be dropped from the end. For example, ("a1", null, 7)
        // puts channel_article_id and last_sort_number and skips the null sort_number. Arguments
        // after the fifth are ignored.
        if (params != null && params.length > 0) {
            int length = params.length;
            if (params[0] != null) {
                put("channel_article_id", params[0]);
            }
            if (length > 1) {
                if (params[1] != null) {
                    put("sort_number", params[1]);
                }
                if (length > 2) {
                    if (params[2] != null) {
                        put("last_sort_number", params[2]);
                    }
                    if (length > 3) {
                        if (params[3] != null) {
                            put("top_comment_id", params[3]);
                        }
                        if (length > 4) {
                            if (params[4] != null) {
                                put("second_comment_id", params[4]);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/comment/get_more";
    }
}
