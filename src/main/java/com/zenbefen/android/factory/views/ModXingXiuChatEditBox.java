/*
 * The room's chat input bar; setChatMessageSendListener passes the listener straight to its base's
 * setListener.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;

import com.zenbefen.android.factory.tencentlive.views.ChatBottomEditBox;

/** The XingXiu room's chat input bar. */
public class ModXingXiuChatEditBox extends ChatBottomEditBox {
	public ModXingXiuChatEditBox(Context context) {
		super(context);
	}

	public void setChatMessageSendListener(ChatMessageSendListener listener) {
		setListener(listener);
	}
}
