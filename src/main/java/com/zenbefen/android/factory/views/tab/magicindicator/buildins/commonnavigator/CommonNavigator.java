/*
 * Builds one child per tab from the adapter and marks each title as selected or not by position.
 * The selected index is stored even before an adapter exists, and setAdapter replays it. A page
 * selected early is therefore still marked once the titles are built.
 */
package com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A row of tab titles built from its adapter; the selected page's title is marked. */
public class CommonNavigator extends LinearLayout {
	private CommonNavigatorAdapter adapter;
	private IPagerIndicator indicator;
	private int selected;

	public CommonNavigator(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
	}

	public void setAdapter(CommonNavigatorAdapter adapter) {
		this.adapter = adapter;
		// Titles from a previous adapter are removed, so the new adapter replaces them.
		removeAllViews();
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			IPagerTitleView title = adapter.getTitleView(getContext(), i);
			// Titles that are not Views are skipped, and then child positions no longer match
			// adapter indexes.
			if (title instanceof View) addView((View) title);
		}
		indicator = adapter.getIndicator(getContext());
		onPageSelected(selected);
	}

	public void onPageSelected(int position) {
		selected = position;
		if (adapter == null) return;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			// Assumes every child is a title view, as setAdapter adds them.
			IPagerTitleView title = (IPagerTitleView) getChildAt(i);
			// A position outside the children deselects every title.
			if (i == position) title.onSelected(i, count);
			else title.onDeselected(i, count);
		}
		if (indicator != null) indicator.onPageSelected(position);
	}
}
