/*
 * No-op implementation of both callbacks; subclass it and override only the one needed.
 */
package cn.com.jalvimex.comment.impl;

import cn.com.jalvimex.biz.core.model.CommentBean;

public class AbsCommentCallBack implements OnCommentCallBack {

    @Override
    public void onSuccess(CommentBean commentBean) {
    }

    @Override
    public void onError(int errorCode, String error) {

    }
}
