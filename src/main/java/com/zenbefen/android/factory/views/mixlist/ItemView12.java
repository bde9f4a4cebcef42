/*
 * A list item that inflates view_12 with two line layouts below it and seeds inherited defaults:
 * title colour, zero side and top distances, and the placeholder drawable. setImageSize sizes the
 * main image from the screen width, and getFormatTime renders dates as yyyy/MM/dd. isReaded always
 * returns false, and changeTextColorOfListener does nothing.
 */
package com.zenbefen.android.factory.views.mixlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.android.factory.modmixlist.R;
import com.zenbefen.android.factory.util.DataConvertUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.BaseItemView;

public class ItemView12 extends BaseItemView {

	public ItemView12(Context context) {
		super(context);
		init();
	}

	@SuppressLint("InflateParams") 
	private void init() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_12, null, false);
		addView(view);

		View line = LayoutInflater.from(context).inflate(R.layout.h_line_e0, null);
		addView(line);
		View lineTop = LayoutInflater.from(context).inflate(R.layout.h_line_transparent, null);
		addView(lineTop);

		default_title_color = "#fffFFF";
		default_sideDistance = 0;
		default_topDistance = 0;
		placeIndexpic = R.drawable.default_logo_loading_400;
	}

	public static ItemView12 getInstance(Context context) {
		return new ItemView12(context);
	}

	@Override
	public void setImageSize() {
		// Example: with Variable.WIDTH 1080 and dip2px returning 30, the width is 1080 - 60 = 1020
		// and the height is 1020 / 1.9 = 536.8, which the cast cuts to 536.
		index_pic_width = Variable.WIDTH - Util.dip2px(outSideDistance + sideDistance) * 2;
		index_pic_height = (int) (index_pic_width / 1.9);
	}

	@Override
	protected String getFormatTime(String createTime) {
		try {
			// If formatting throws NumberFormatException, the trace is printed and the input
			// string is returned unchanged, because the reassignment never happens.
			createTime = DataConvertUtil.formatTime(createTime, "yyyy/MM/dd");
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return createTime;
	}

	@Override
	protected boolean isReaded() {
		return false;
	}

	@Override
	public void changeTextColorOfListener(TextView textView, int type) {
	
	}

}
