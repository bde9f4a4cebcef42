package com.zenbefen.android.factory.popupwindos;

import android.content.Context;

import com.zenbefen.android.factory.popupwindow.ModXXBasePopupWindow;

/** The spot screens' base popup: the module's base popup, built (init) by the constructor. */
public abstract class BasePopupWindow extends ModXXBasePopupWindow {
	public BasePopupWindow(Context context) {
		super(context);
		init();
	}
}
