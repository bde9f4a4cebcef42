/*
 * GET task for the comment expression list endpoint, delivering its result as a
 * CommentCustomEmojiListBean.
 */
package cn.com.jalvimex.comment.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.comment.model.CommentCustomEmojiListBean;

import com.core.network.callback.ApiCallback;

public class CommentCustomEmojiListTask extends APIGetTask {
    public CommentCustomEmojiListTask(ApiCallback<CommentCustomEmojiListBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/comment/expression_list";
    }

    /**
     * Any arguments passed are ignored, so this task puts no parameters of its own.
     */
    @Override
    public void onSetupParams(Object... params) {

    }
}
