/*
 * Adds one white-on-dim text line per gift to a container view and removes it SHOW_TIME ms later,
 * so lines stack and expire independently.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.SpotGiftContentBean;

/** Shows each gift of a spot live as a line in the gift area for a few seconds. */
public class SpotLiveSendGiftAnim {
	private static final long SHOW_TIME = 3000;
	private final Context mContext;
	private final ViewGroup container;

	public SpotLiveSendGiftAnim(Context context, View container) {
		this.mContext = context;
		// A container that isn't a ViewGroup is kept as null, and addGift then ignores every gift.
		this.container = container instanceof ViewGroup ? (ViewGroup) container : null;
	}

	public void addGift(SpotGiftContentBean gift) {
		if (container == null || gift == null) return;
		final TextView line = new TextView(mContext);
		line.setTextColor(Color.WHITE);
		line.setBackgroundColor(0x66000000);
		line.setText(gift.getUser_name() + " " + gift.getGoods_title() + " x" + gift.getGoods_num());
		container.addView(line);
		// The removal is posted on the line itself and runs on the UI thread after 3000 ms.
		line.postDelayed(new Runnable() {
			@Override
			public void run() {
				container.removeView(line);
			}
		}, SHOW_TIME);
	}
}
