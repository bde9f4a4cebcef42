package com.zenbefen.android.factory.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Base of the live module's popups. The subclass calls init(), which runs initFirst, takes the content view that
 * setContentView() builds, then initView, initData, initListener and initOther.
 */
public abstract class ModXXBasePopupWindow extends PopupWindow {
	protected Context mContext;
	protected View mContentView;

	public ModXXBasePopupWindow(Context context) {
		super(context);
		mContext = context;
	}

	protected void init() {
		initFirst();
		mContentView = setContentView();
		setContentView(mContentView);
		initView();
		initData();
		initListener();
		initOther();
	}

	public View findViewById(int id) {
		return mContentView.findViewById(id);
	}

	protected abstract void initFirst();

	protected abstract View setContentView();

	protected abstract void initView();

	protected abstract void initData();

	protected abstract void initListener();

	protected abstract void initOther();
}
