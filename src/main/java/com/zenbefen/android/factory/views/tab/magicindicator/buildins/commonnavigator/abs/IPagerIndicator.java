package com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.abs;

/** A mark under the selected tab (a View); told where the selected page is. */
public interface IPagerIndicator {
	void onPageSelected(int position);
}
