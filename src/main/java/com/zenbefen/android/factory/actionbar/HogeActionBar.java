package com.zenbefen.android.factory.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The screens' title bar: a back button on the left, the title in the middle, menu views on the
 * right, a divider at the bottom. A tap on the back button or a menu calls the listener with the
 * menu id (BACK for the back button).
 */
public class HogeActionBar extends RelativeLayout {
	public static final int BACK = -2;

	public interface OnMenuClickListener {
		void onMenuClick(int mid, View v);
	}

	private final LinearLayout left;
	private final LinearLayout right;
	private final TextView title;
	private final View divider;
	private final ImageView back;
	private OnMenuClickListener listener;

	public HogeActionBar(Context context) {
		super(context);
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
		setBackgroundColor(Color.WHITE);
		left = new LinearLayout(context);
		left.setGravity(Gravity.CENTER_VERTICAL);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		lp.addRule(ALIGN_PARENT_LEFT);
		addView(left, lp);
		back = new ImageView(context);
		back.setImageResource(android.R.drawable.ic_menu_revert);
		back.setPadding(height / 4, height / 4, height / 4, height / 4);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) listener.onMenuClick(BACK, v);
			}
		});
		left.addView(back, new LinearLayout.LayoutParams(height, height));
		right = new LinearLayout(context);
		right.setGravity(Gravity.CENTER_VERTICAL);
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		lp.addRule(ALIGN_PARENT_RIGHT);
		addView(right, lp);
		title = new TextView(context);
		title.setTextSize(17);
		title.setTextColor(Color.BLACK);
		title.setSingleLine(true);
		title.setEllipsize(TextUtils.TruncateAt.END);
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(CENTER_IN_PARENT);
		addView(title, lp);
		divider = new View(context);
		divider.setBackgroundColor(0xffe1e1e1);
		lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		addView(divider, lp);
	}

	public void setOnMenuClickListener(OnMenuClickListener listener) {
		this.listener = listener;
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void setTitleColor(int color) {
		title.setTextColor(color);
	}

	public void hideDivider() {
		divider.setVisibility(GONE);
	}

	public void hideLeftMenu() {
		left.setVisibility(GONE);
	}

	public void removeAllLeftView() {
		left.removeAllViews();
	}

	public void setBackView(int resId) {
		back.setImageResource(resId);
		if (back.getParent() == null) left.addView(back, 0);
	}

	/** A menu on the right; a tap calls the listener with id. */
	public void addMenu(int id, View view) {
		addMenu(id, view, true);
	}

	/** A menu on the right; when clickable is false the view handles its own clicks. */
	public void addMenu(final int id, View view, boolean clickable) {
		view.setId(id);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) listener.onMenuClick(id, v);
			}
		});
		right.addView(view);
	}
}
