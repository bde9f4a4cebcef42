package com.zenbefen.android.factory.adapter;

import android.view.View;

import com.zenbefen.android.factory.tencentlive.adapter.ChatRVViewHolder_Normal;

/** A chat row of the XingXiu room: type 0 a user's line, type 1 a room notice. */
public class ModXingXiuChatRVViewHolder extends ChatRVViewHolder_Normal {
	public ModXingXiuChatRVViewHolder(View itemView, int viewType) {
		super(itemView, viewType);
	}
}
