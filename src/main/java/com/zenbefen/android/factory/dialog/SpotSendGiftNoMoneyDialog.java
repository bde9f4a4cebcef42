package com.zenbefen.android.factory.dialog;

import android.content.Context;

import com.zenbefen.android.factory.tencentlive.dialog.SpotCloseLiveDialog;

/** "Balance too low, recharge?": submit goes to recharging, cancel closes. */
public class SpotSendGiftNoMoneyDialog extends SpotCloseLiveDialog {

	public SpotSendGiftNoMoneyDialog(Context context, int theme) {
		super(context, theme);
	}

	/** Call once shown (from the show listener). */
	public void initSpotSendGiftNoMoneyDialog(String title, String message, DialogEventClickListener listener) {
		initCloseDialog(title + "\n" + message, null, null, listener);
	}
}
