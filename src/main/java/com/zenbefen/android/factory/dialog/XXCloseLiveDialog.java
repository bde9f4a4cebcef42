package com.zenbefen.android.factory.dialog;

import android.content.Context;

import com.zenbefen.android.factory.tencentlive.dialog.SpotCloseLiveDialog;

/** The XingXiu host's "close the live?" dialog: the spot close dialog under the XingXiu name. */
public class XXCloseLiveDialog extends SpotCloseLiveDialog {

	public XXCloseLiveDialog(Context context) {
		super(context);
	}

	public XXCloseLiveDialog(Context context, int theme) {
		super(context, theme);
	}
}
