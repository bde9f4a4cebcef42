/*
 * The room's like area: a FavorLayout with one constructor for code and one for inflation with
 * attributes, adding no behaviour of its own.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenbefen.android.factory.tencentlive.views.FavorLayout;

/** The XingXiu room's like area (floating hearts). */
public class ModXingXiuFavorLayout extends FavorLayout {
	public ModXingXiuFavorLayout(Context context) {
		super(context);
	}

	public ModXingXiuFavorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
