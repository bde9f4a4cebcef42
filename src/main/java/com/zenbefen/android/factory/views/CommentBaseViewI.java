package com.zenbefen.android.factory.views;

import com.zenbefen.android.factory.bean.CommentBean;

/** A comment row: its data and its listeners are bound per comment. */
public interface CommentBaseViewI {
	void setData(CommentViewHolder holder, CommentBean bean, int totalSize, int position);

	void setListener(CommentViewHolder holder, CommentBean bean);
}
