package com.zenbefen.android.factory.tencentlive.helper;

import android.view.View;

/** A part of a live screen: init() runs initFirst, initView, initData, initListener and initOther over root_view. */
public abstract class BaseHelper {
	protected View root_view;

	public void init() {
		initFirst();
		initView();
		initData();
		initListener();
		initOther();
	}

	protected View findViewById(int id) {
		return root_view.findViewById(id);
	}

	protected abstract void initFirst();

	protected abstract void initView();

	protected abstract void initData();

	protected abstract void initListener();

	protected abstract void initOther();
}
