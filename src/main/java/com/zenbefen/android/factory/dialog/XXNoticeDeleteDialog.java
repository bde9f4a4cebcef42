package com.zenbefen.android.factory.dialog;

import android.content.Context;

import com.zenbefen.android.factory.modxingxiuhoststyle1new.R;
import com.zenbefen.android.factory.tencentlive.dialog.SpotCloseLiveDialog;

/** Asks whether to revoke a live notice (cancel / submit). */
public class XXNoticeDeleteDialog extends SpotCloseLiveDialog {

	public XXNoticeDeleteDialog(Context context, int theme) {
		super(context, theme);
	}

	/** Call once shown (from the show listener). */
	public void initCloseDialog(DialogEventClickListener listener) {
		initCloseDialog(getContext().getString(R.string.xx_notice_delete_message), null, null, listener);
	}
}
