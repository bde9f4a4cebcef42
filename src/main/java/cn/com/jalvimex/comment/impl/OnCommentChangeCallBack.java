/*
 * Listener told when the comment count changes and when a full comment response arrives.
 */
package cn.com.jalvimex.comment.impl;

import cn.com.jalvimex.comment.model.CommentResponse;

public interface OnCommentChangeCallBack {

    void onCountChanged(int changCount);
    void onResponse(CommentResponse baseObject);
}
