package com.zenbefen.android.factory.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.zenbefen.android.factory.actionbar.HogeActionBar;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.file.SharedPreferenceService;
import com.zenbefen.android.factory.widget.CustomToast;

import net.tsz.afinal.db.FinalDb;

import java.util.Map;

/**
 * Base of the module's tab pages. Its arguments carry the module sign; the page builds its content
 * in getContentView, then initActionBar runs, and the title bar is put above the content (or over
 * it, when isBelowActionBar() is false).
 */
public abstract class BaseSimpleFragment extends Fragment implements HogeActionBar.OnMenuClickListener {
	protected Context mContext;
	protected Activity mActivity;
	protected String sign;
	protected Map<String, String> module_data;
	protected Map<String, String> api_data;
	protected FinalDb fdb;
	protected DataRequestUtil mDataRequestUtil;
	protected SharedPreferenceService mSharedPreferenceService;
	protected LayoutInflater mLayoutInflater;
	protected HogeActionBar actionBar;
	protected View mContentView;
	/** The loading view that initBaseViews puts into the content. */
	protected ViewGroup mRequestLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mActivity = getActivity();
		mContext = mActivity;
		Bundle args = getArguments();
		sign = args != null ? args.getString("sign", "") : "";
		module_data = ConfigureUtils.getModuleData(sign);
		api_data = ConfigureUtils.toMap(module_data.get("api"));
		fdb = Util.getFinalDb();
		mDataRequestUtil = DataRequestUtil.getInstance(mContext);
		mSharedPreferenceService = SharedPreferenceService.getInstance(mContext);
		mLayoutInflater = inflater;
		actionBar = new HogeActionBar(mContext);
		actionBar.setOnMenuClickListener(this);
		View content = getContentView(inflater);
		initActionBar();
		if (isBelowActionBar()) {
			LinearLayout root = new LinearLayout(mContext);
			root.setOrientation(LinearLayout.VERTICAL);
			root.addView(actionBar);
			root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
			return root;
		}
		FrameLayout root = new FrameLayout(mContext);
		root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		root.addView(actionBar);
		return root;
	}

	/** The page's content. */
	protected abstract View getContentView(LayoutInflater inflater);

	protected void initActionBar() {
	}

	/** Whether the content starts under the title bar (else the bar lies over it). */
	protected boolean isBelowActionBar() {
		return false;
	}

	/** Adds the (hidden) loading view to a content view. */
	protected void initBaseViews(View contentView) {
		if (!(contentView instanceof ViewGroup)) return;
		LinearLayout request = new LinearLayout(mContext);
		ConfigureUtils.getLoadingGifView(mContext, request);
		request.setVisibility(View.GONE);
		((ViewGroup) contentView).addView(request, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mRequestLayout = request;
	}

	/** Opens the page's initial tab, for pages with tabs. */
	protected void dynamicChangeTab() {
	}

	@Override
	public void onMenuClick(int mid, View v) {
		if (mid == HogeActionBar.BACK) goBack();
	}

	public void goBack() {
		if (getActivity() != null) getActivity().finish();
	}

	public void left2Right() {
		goBack();
	}

	public void showToast(String text) {
		CustomToast.showToast(mContext, text, 0);
	}

	public void showToast(int resId, int style) {
		CustomToast.showToast(mContext, resId, style);
	}
}
