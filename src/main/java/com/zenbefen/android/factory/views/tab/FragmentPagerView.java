package com.zenbefen.android.factory.views.tab;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zenbefen.android.factory.adapter.LivePagerAdapter;
import com.zenbefen.android.factory.ui.views.interfaces.OnPageSelectListener;

import java.util.List;

/** Pages of fragments; the screen draws its own tabs and is told which page is selected. */
public class FragmentPagerView extends LinearLayout {
	private final ViewPager viewPager;
	private OnPageSelectListener listener;
	private boolean enablePager = true;

	/** layout, tabs, titles: a tab bar layout of the host app (this view draws none). */
	public FragmentPagerView(Context context, int layout, Object tabs, Object titles) {
		super(context);
		setOrientation(VERTICAL);
		viewPager = new ViewPager(context) {
			@Override
			public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
				return enablePager && super.onInterceptTouchEvent(ev);
			}

			@Override
			public boolean onTouchEvent(android.view.MotionEvent ev) {
				return enablePager && super.onTouchEvent(ev);
			}
		};
		viewPager.setId(generateViewId());
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				FragmentPagerView.this.onPageSelected(position);
			}
		});
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	/** Whether swiping changes pages. */
	public void setEnablePager(boolean enable) {
		enablePager = enable;
	}

	/** The built-in tab bar is never drawn; kept for the screens that switch it. */
	public void enableTabBar(boolean enable) {
	}

	public void setPageSelectListener(OnPageSelectListener listener) {
		this.listener = listener;
	}

	public void onPageSelected(int position) {
		if (listener != null) listener.onPageSelect(position);
	}

	public void setViews(List<Fragment> fragments, FragmentManager manager) {
		viewPager.setAdapter(new LivePagerAdapter(manager, fragments));
	}
}
