/*
 * Builds its views in code and refills them on each show: one grid cell per gift, four per row,
 * plus a bar with the balance and a send text. The chosen field is the state shared by the three
 * parts: a cell tap sets it, the send text reads it and show clears it. The balance is read from
 * SpotApiUtils on each show, and the caller can refresh it with updateBalance, for example after a
 * gift was paid.
 */
package com.zenbefen.android.factory.popupwindos;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.SpotLiveGiftBean;
import com.zenbefen.android.factory.listener.SpotLiveSendGiftListener;
import com.zenbefen.android.factory.modspotbase.R;
import com.zenbefen.android.factory.util.SpotApiUtils;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;

import java.util.List;

/**
 * The spot live's gift window at the bottom: the gifts (picture, name, price), the balance, and a
 * send button that hands the chosen gift and count 1 to the listener (nothing is sent without a
 * chosen gift).
 */
public class SpotLiveGiftWindow extends PopupWindow {
	private final Context mContext;
	private final GridLayout grid;
	private final TextView balance;
	private SpotLiveSendGiftListener listener;
	/**
	 * The gift of the last tapped cell; null right after show, which keeps send inert until a cell
	 * is tapped.
	 */
	private SpotLiveGiftBean chosen;

	public SpotLiveGiftWindow(Context context) {
		super(context);
		mContext = context;
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xff222222);
		grid = new GridLayout(context);
		// Four columns, matching the quarter-screen cell width set in show.
		grid.setColumnCount(4);
		root.addView(grid);
		int pad = Util.dip2px(12);
		LinearLayout bar = new LinearLayout(context);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setPadding(pad, 0, 0, 0);
		balance = new TextView(context);
		balance.setTextColor(Color.WHITE);
		bar.addView(balance, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		TextView send = new TextView(context);
		send.setText(android.R.string.ok);
		send.setTextColor(0xffffdd00);
		send.setPadding(pad, pad, pad, pad);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count is fixed at 1; this window offers no way to choose more.
				if (listener != null && chosen != null) listener.onLiveSendGift(chosen, 1);
			}
		});
		bar.addView(send);
		root.addView(bar);
		setContentView(root);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A non-null background together with outside touch lets a tap outside the window dismiss
		// it.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setFocusable(true);
		setOutsideTouchable(true);
	}

	public void setOnSendGiftListener(SpotLiveSendGiftListener listener) {
		this.listener = listener;
	}

	/** Shows the gifts over parent's bottom edge, with the current balance; no gift is chosen. */
	public void show(View parent, List<SpotLiveGiftBean> gifts) {
		// Any choice from an earlier showing is dropped, as the old cells are removed just below.
		chosen = null;
		grid.removeAllViews();
		if (gifts != null) {
			// A 1080 px wide screen gives 270 px per cell, so four cells fill one row.
			int width = mContext.getResources().getDisplayMetrics().widthPixels / 4;
			for (final SpotLiveGiftBean gift : gifts) {
				final LinearLayout cell = new LinearLayout(mContext);
				cell.setOrientation(LinearLayout.VERTICAL);
				cell.setGravity(Gravity.CENTER);
				ImageView image = new ImageView(mContext);
				int size = Util.dip2px(40);
				// A gift with no picture object passes a null address to the loader.
				ImageLoaderUtil.loadingImg(mContext, gift.getGoods_img() == null ? null : gift.getGoods_img().getUrl(), image, size, size);
				cell.addView(image, new LinearLayout.LayoutParams(size, size));
				TextView text = new TextView(mContext);
				text.setTextColor(Color.WHITE);
				// Name above price, on two lines.
				text.setText(gift.getGoods_title() + "\n" + gift.getGoods_value());
				text.setGravity(Gravity.CENTER);
				cell.addView(text);
				cell.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						chosen = gift;
						// Every cell is cleared before the tapped one is marked, so at most one
						// cell is highlighted.
						for (int i = 0; i < grid.getChildCount(); i++) grid.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
						cell.setBackgroundColor(0x33ff8800);
					}
				});
				grid.addView(cell, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
		// Read afresh on each show, so a balance changed elsewhere appears the next time the
		// window opens.
		updateBalance();
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	/** The balance of the gift currency (a negative one shows as 0). */
	public void updateBalance() {
		String value = SpotApiUtils.getCurrenyByType(SpotApiUtils.getCurrenyType(mContext));
		// Surrounding spaces are trimmed and negatives clamped: " 12 " shows 12, "-5" shows 0, and
		// an empty value shows 0.
		int n = Util.isEmpty(value) ? 0 : Math.max(0, Integer.parseInt(value.trim()));
		balance.setText(mContext.getString(R.string.spot_live_gift_balance, n));
	}
}
