/*
 * Inflates view_18 with two line layouts below it and sets the same time-display and placeholder
 * defaults as the other simple items. The main image is wider than it is tall: its height is a
 * fixed fraction of the screen-derived width. Dates are shown as yyyy/MM/dd.
 */
package com.zenbefen.android.factory.views.mixlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenbefen.android.factory.modmixlist.R;
import com.zenbefen.android.factory.util.DataConvertUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.BaseItemView;

public class ItemView18 extends BaseItemView {

	public ItemView18(Context context) {
		super(context);
		init();
	}

	@SuppressLint("InflateParams") 
	private void init() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_18, null, false);
		addView(view);

		View line = LayoutInflater.from(context).inflate(R.layout.h_line_e0, null);
		addView(line);
		View lineTop = LayoutInflater.from(context).inflate(R.layout.h_line_transparent, null);
		addView(lineTop);

		default_showTime = 1;
		placeIndexpic = R.drawable.default_logo_loading_400;
	}

	public static ItemView18 getInstance(Context context) {
		return new ItemView18(context);
	}

	@Override
	public void setImageSize() {
		index_pic_width = Variable.WIDTH - Util.dip2px(outSideDistance + sideDistance) * 2;
		// Here the height is width times a factor rather than width divided by a ratio: 1020 *
		// 0.468 = 477.36, cut to 477.
		index_pic_height = (int) (index_pic_width * 0.468);
	}

	@Override
	protected String getFormatTime(String createTime) {
		try {
			// Unparseable input is logged and returned unchanged rather than blanked.
			createTime = DataConvertUtil.formatTime(createTime, "yyyy/MM/dd");
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return createTime;
	}

}
