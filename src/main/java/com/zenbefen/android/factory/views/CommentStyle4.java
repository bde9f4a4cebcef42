package com.zenbefen.android.factory.views;

import android.content.Context;
import android.view.LayoutInflater;

import com.zenbefen.android.factory.compcomment.R;

/** Comment row style 4 (configuration name in NewCommentListAdapter); drawn with the module's comment row layout. */
public class CommentStyle4 extends CommentBaseView {
	public CommentStyle4(Context context) {
		super(context);
		addView(LayoutInflater.from(context).inflate(R.layout.comment_item_style2, null));
	}
}
