package com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** The tabs of a navigator: how many, the title view of each, and an optional indicator (null: none). */
public abstract class CommonNavigatorAdapter {
	public abstract int getCount();

	public abstract IPagerTitleView getTitleView(Context context, int index);

	public abstract IPagerIndicator getIndicator(Context context);
}
