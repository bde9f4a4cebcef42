package com.zenbefen.android.factory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the live module's dialogs: on creation it runs initFirst, sets the layout that
 * setContentView() names, then initView, initData, initListener and initOther.
 */
public abstract class ModXXBaseDialog extends Dialog {

	public ModXXBaseDialog(Context context) {
		super(context);
	}

	public ModXXBaseDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initFirst();
		setContentView(setContentView());
		initView();
		initData();
		initListener();
		initOther();
	}

	protected abstract void initFirst();

	/** The layout resource of the dialog. */
	protected abstract int setContentView();

	protected abstract void initView();

	protected abstract void initData();

	protected abstract void initListener();

	protected abstract void initOther();
}
