/*
 * Marks a tab by colour and size. onSelected uses the selected colour at scale 1, and onDeselected
 * uses the normal colour at scale 0.85.
 */
package com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenbefen.android.factory.views.tab.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A tab title in the normal colour at 85% size, and in the selected colour at full size when selected. */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {
	/**
	 * Scaling leaves the layout size unchanged, so neighbouring tabs do not shift when the
	 * selection changes.
	 */
	private static final float MIN_SCALE = 0.85f;
	/**
	 * Both colours stay 0, which is transparent, until set; they should be set before the
	 * navigator first marks the tabs.
	 */
	private int normalColor;
	private int selectedColor;

	public ScaleTransitionPagerTitleView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
	}

	public void setNormalColor(int color) {
		normalColor = color;
	}

	public void setSelectedColor(int color) {
		selectedColor = color;
	}

	@Override
	public void onSelected(int index, int totalCount) {
		setTextColor(selectedColor);
		setScaleX(1f);
		setScaleY(1f);
	}

	@Override
	public void onDeselected(int index, int totalCount) {
		setTextColor(normalColor);
		setScaleX(MIN_SCALE);
		setScaleY(MIN_SCALE);
	}
}
