package com.zenbefen.android.factory.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenbefen.android.factory.actionbar.HogeActionBar;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.event.EventBean;
import com.zenbefen.android.factory.util.file.SharedPreferenceService;
import com.zenbefen.android.factory.util.ui.SystemBarTintUtil;
import com.zenbefen.android.factory.widget.CustomToast;

import net.tsz.afinal.db.FinalDb;

import java.util.Map;

/**
 * Base of the module's screens. It reads the start bundle (the "extra" extra: sign and the screen's
 * values), the module's configuration (module_data, its api map api_data), and puts the title bar
 * (actionBar) above the content that setContentView gets. The back button calls goBack().
 */
public class BaseSimpleActivity extends AppCompatActivity implements HogeActionBar.OnMenuClickListener {
	protected Context mContext;
	protected Activity mActivity;
	protected Bundle bundle;
	protected String sign;
	protected Map<String, String> module_data;
	protected Map<String, String> api_data;
	protected FinalDb fdb;
	protected DataRequestUtil mDataRequestUtil;
	protected SharedPreferenceService mSharedPreferenceService;
	protected SystemBarTintUtil tintManager;
	protected LayoutInflater mLayoutInflater;
	protected HogeActionBar actionBar;
	/** The screen's root: the title bar and the content. */
	protected ViewGroup layout_4;
	/** Whether a left-to-right swipe may close the screen. */
	protected boolean mCanL2R = true;
	private View overlay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mActivity = this;
		bundle = getIntent().getBundleExtra("extra");
		if (bundle == null) bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		sign = bundle.getString("sign", "");
		module_data = ConfigureUtils.getModuleData(sign);
		api_data = ConfigureUtils.toMap(module_data.get("api"));
		fdb = Util.getFinalDb();
		mDataRequestUtil = DataRequestUtil.getInstance(this);
		mSharedPreferenceService = SharedPreferenceService.getInstance(this);
		tintManager = new SystemBarTintUtil(this);
		mLayoutInflater = LayoutInflater.from(this);
		actionBar = new HogeActionBar(this);
		actionBar.setOnMenuClickListener(this);
		initActionBar();
	}

	/** Sets up the title bar; screens add their title and menus. */
	protected void initActionBar() {
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(mLayoutInflater.inflate(layoutResID, null), true);
	}

	public void setContentView(int layoutResID, boolean belowActionBar) {
		setContentView(mLayoutInflater.inflate(layoutResID, null), belowActionBar);
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, true);
	}

	/** belowActionBar: the content starts under the title bar; else the bar lies over the content. */
	public void setContentView(View view, boolean belowActionBar) {
		if (actionBar.getParent() != null) ((ViewGroup) actionBar.getParent()).removeView(actionBar);
		if (belowActionBar) {
			LinearLayout root = new LinearLayout(this);
			root.setOrientation(LinearLayout.VERTICAL);
			root.addView(actionBar);
			root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
			layout_4 = root;
		} else {
			FrameLayout root = new FrameLayout(this);
			root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			root.addView(actionBar);
			layout_4 = root;
		}
		super.setContentView(layout_4);
	}

	/** A module event (EventUtil) for this screen; screens that listen override it. */
	public void onEventMainThread(EventBean event) {
	}

	/** Looks up the shared views of a content view (none beyond the title bar here). */
	protected void initBaseViews(View contentView) {
	}

	@Override
	public void onMenuClick(int mid, View v) {
		if (mid == HogeActionBar.BACK) goBack();
	}

	public void goBack() {
		finish();
	}

	/** A left-to-right swipe: closes the screen when allowed. */
	protected void left2Right() {
		if (mCanL2R) goBack();
	}

	protected void right2Left() {
	}

	public void showToast(String text) {
		CustomToast.showToast(this, text, 0);
	}

	public void showToast(int resId, int style) {
		CustomToast.showToast(this, resId, style);
	}

	/** A loading indicator over the layout (keepContent: the layout's own views stay visible). */
	public void showProgressView(boolean keepContent, RelativeLayout layout) {
		showOverlay(keepContent, layout, new ProgressBar(this));
	}

	/** The "failed to load" text over the layout; a tap on it is left to the screen. */
	public void showLoadingFailureContainer(boolean keepContent, RelativeLayout layout) {
		TextView failure = new TextView(this);
		failure.setText(com.zenbefen.android.factory.xxlivebase.R.string.xx_list_failure);
		showOverlay(keepContent, layout, failure);
	}

	/** Removes the loading or failure view and shows the layout's content. */
	public void showContentView(boolean keepContent, RelativeLayout layout) {
		if (layout == null) return;
		if (overlay != null) layout.removeView(overlay);
		overlay = null;
		for (int i = 0; i < layout.getChildCount(); i++) layout.getChildAt(i).setVisibility(View.VISIBLE);
	}

	private void showOverlay(boolean keepContent, RelativeLayout layout, View view) {
		if (layout == null) return;
		showContentView(keepContent, layout);
		if (!keepContent) {
			for (int i = 0; i < layout.getChildCount(); i++) layout.getChildAt(i).setVisibility(View.GONE);
		}
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		if (view instanceof TextView) ((TextView) view).setGravity(Gravity.CENTER);
		layout.addView(view, lp);
		overlay = view;
	}
}
