package cn.com.jalvimex.comment.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * Form POST that creates a comment or a reply.
 */
public class CommentSubmitTask extends APIPostFormTask {
    // Positional names of the values CommentWindowDialog passes to exe(...).
    private static final String[] KEYS = {"channel_article_id", "content", "parent_id", "location",
            "is_preset", "qy_activity_id", "market_id", "comment_level", "top_comment_id",
            "second_comment_id", "activity_id", "task_id", "expression_id", "image_id",
            "comment_link_list", "refer_from", "disable_mention"};

    public <T> CommentSubmitTask(ApiCallback<T> callback) {
        super(callback);
    }

    /**
     * Null slots and slots past the end are left out.
     */
    @Override
    public void onSetupParams(Object... params) {
        for (int i = 0; params != null && i < params.length && i < KEYS.length; i++) {
            if (params[i] != null) {
                put(KEYS[i], params[i]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/comment/create";
    }
}
