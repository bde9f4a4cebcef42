package com.zenbefen.android.factory.views.tab.magicindicator;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.CommonNavigator;

/** The tab bar over a pager: holds a navigator and passes the pager's page changes to it. */
public class MagicIndicator extends FrameLayout {
	private CommonNavigator navigator;
	private LayoutParams navigatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

	public MagicIndicator(Context context) {
		super(context);
	}

	/** Layout of the navigator inside the bar. */
	public void setMagicLayoutParams(LayoutParams params) {
		navigatorParams = params;
		if (navigator != null) navigator.setLayoutParams(params);
	}

	public void setNavigator(CommonNavigator navigator) {
		removeAllViews();
		this.navigator = navigator;
		addView(navigator, navigatorParams);
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageSelected(int position) {
		if (navigator != null) navigator.onPageSelected(position);
	}

	public void onPageScrollStateChanged(int state) {
	}
}
