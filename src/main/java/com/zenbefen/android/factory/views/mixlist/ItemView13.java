/*
 * Inflates view_13 with two line layouts below it and sets inherited defaults for the time
 * display, the corner image location and the placeholder. The main image spans the screen width
 * minus twice the converted side distances, at a width-to-height ratio of 1.9.
 */
package com.zenbefen.android.factory.views.mixlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenbefen.android.factory.modmixlist.R;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.BaseItemView;

public class ItemView13 extends BaseItemView {

	public ItemView13(Context context) {
		super(context);
		init();
	}

	@SuppressLint("InflateParams") private void init() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_13, null, false);
		addView(view);

		View line = LayoutInflater.from(context).inflate(R.layout.h_line_e0, null);
		addView(line);
		View lineTop = LayoutInflater.from(context).inflate(R.layout.h_line_transparent, null);
		addView(lineTop);

		default_showTime = 1;
		cornerPicLocationInt = 3;
		placeIndexpic = R.drawable.default_logo_loading_400;

	}

	public static ItemView13 getInstance(Context context) {
		return new ItemView13(context);
	}

	@Override
	public void setImageSize() {
		// For example, a width of 1080 with 30 px of converted distance gives 1020 by 536.
		index_pic_width = Variable.WIDTH - Util.dip2px(outSideDistance + sideDistance) * 2;
		index_pic_height = (int) (index_pic_width / 1.9);
	}

}
