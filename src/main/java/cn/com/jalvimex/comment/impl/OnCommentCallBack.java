/*
 * Callback receiving either the resulting comment or an error code with message.
 */
package cn.com.jalvimex.comment.impl;

import cn.com.jalvimex.biz.core.model.CommentBean;

public interface OnCommentCallBack {
    void onSuccess(CommentBean commentBean);

    void onError(int errorCode, String error);

}
