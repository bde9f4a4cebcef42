package com.zenbefen.android.factory.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.view.View;

/**
 * Base of the live room's views. init() runs initFirst, inflates the layout that setContentView()
 * names into root_view (added to this view), then initView, initData, initListener, initOther.
 * It is the click listener of the views its subclass hands it.
 */
public abstract class ModXingXiuBaseView extends RelativeLayout implements View.OnClickListener {
	protected Context mContext;
	protected Activity mActivity;
	protected View root_view;

	public ModXingXiuBaseView(Context context) {
		super(context);
		setContext(context);
	}

	public ModXingXiuBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}

	public ModXingXiuBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setContext(context);
	}

	private void setContext(Context context) {
		mContext = context;
		mActivity = context instanceof Activity ? (Activity) context : null;
	}

	protected void init() {
		initFirst();
		root_view = LayoutInflater.from(mContext).inflate(setContentView(), this, false);
		addView(root_view);
		initView();
		initData();
		initListener();
		initOther();
	}

	/** Clicks on the views that a subclass hands this view to. */
	@Override
	public void onClick(View v) {
	}

	protected abstract void initFirst();

	/** The layout resource of the view. */
	protected abstract int setContentView();

	protected abstract void initView();

	protected abstract void initData();

	protected abstract void initListener();

	protected abstract void initOther();
}
