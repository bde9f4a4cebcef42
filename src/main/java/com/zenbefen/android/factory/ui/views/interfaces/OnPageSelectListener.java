package com.zenbefen.android.factory.ui.views.interfaces;

/** A tab page became the selected one. */
public interface OnPageSelectListener {
	void onPageSelect(int index);
}
