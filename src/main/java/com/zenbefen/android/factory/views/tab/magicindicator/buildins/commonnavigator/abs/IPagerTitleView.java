package com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.abs;

/** A tab title that shows whether its page is the selected one. */
public interface IPagerTitleView {
	void onSelected(int index, int totalCount);

	void onDeselected(int index, int totalCount);
}
