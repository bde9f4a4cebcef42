package com.zenbefen.android.factory.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenbefen.android.factory.tencentlive.widget.LiveChatRecyclerView;

/** The XingXiu room's chat list (reports taps on the list). */
public class ModXingXiuLiveChatRecyclerView extends LiveChatRecyclerView {
	public ModXingXiuLiveChatRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
