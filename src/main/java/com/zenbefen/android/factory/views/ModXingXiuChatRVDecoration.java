package com.zenbefen.android.factory.views;

import com.zenbefen.android.factory.tencentlive.views.ChatRVDecoration;

/** Space below each line of the XingXiu chat. */
public class ModXingXiuChatRVDecoration extends ChatRVDecoration {
	public ModXingXiuChatRVDecoration(int space) {
		super(space);
	}
}
