package com.zenbefen.android.factory.dialog;

import android.content.Context;

/** The spot screens' name for the module's base dialog. */
public abstract class SpotLiveBaseDialog extends ModXXBaseDialog {

	public SpotLiveBaseDialog(Context context) {
		super(context);
	}

	public SpotLiveBaseDialog(Context context, int theme) {
		super(context, theme);
	}
}
