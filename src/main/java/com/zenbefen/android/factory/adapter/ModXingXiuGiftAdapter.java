/*
 * Splits the gift list into ViewPager pages, each a 4-column grid with one cell per gift, built
 * when the page is created. The choice is one index into the whole list, shared by all pages.
 * select updates it, recolours every live cell by comparing the cell's tag with it, and reports
 * the chosen gift's value. cells holds only the cells of live pages, because destroyItem drops a
 * page's cells.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zenbefen.android.factory.bean.XXGiftBean;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift window's pages: PAGE_SIZE gifts a page (picture, name, price). A tap selects a gift
 * (a second tap on it clears the choice); the listener hears the price of the chosen gift, 0 when
 * none is chosen.
 */
public class ModXingXiuGiftAdapter extends PagerAdapter {
	public static final int PAGE_SIZE = 8;
	private static final int COLUMNS = 4;
	private final Context mContext;
	private final List<XXGiftBean> gifts;
	private final List<View> cells = new ArrayList<>();
	/**
	 * Index into gifts of the chosen gift, -1 when none; a page built later colours its cells from
	 * it.
	 */
	private int selected = -1;
	private OnSelectedListener listener;

	public interface OnSelectedListener {
		void onSelect(int giftTotal);
	}

	public ModXingXiuGiftAdapter(Context context, List<XXGiftBean> gifts) {
		this.mContext = context;
		this.gifts = gifts;
	}

	public void setOnItemSelectedListener(OnSelectedListener listener) {
		this.listener = listener;
	}

	/** The chosen gift, or null. */
	public XXGiftBean getCurrentGift() {
		return selected >= 0 && selected < gifts.size() ? gifts.get(selected) : null;
	}

	/** Clears the choice. */
	public void reset() {
		select(-1);
	}

	/** Chooses the gift at index (-1: none), or clears the choice when it is chosen already. */
	public void select(int index) {
		// Selecting the chosen index again toggles it to -1; select(-1) with nothing chosen stays
		// at -1.
		selected = index == selected ? -1 : index;
		for (View cell : cells) {
			// Each cell's tag is its gift index, set in cell().
			cell.setBackgroundColor((Integer) cell.getTag() == selected ? 0x33ff8800 : Color.TRANSPARENT);
		}
		// The listener gets the chosen gift's value, and 0 when nothing is chosen.
		if (listener != null) listener.onSelect(getCurrentGift() == null ? 0 : getCurrentGift().getValue());
	}

	@Override
	public int getCount() {
		// Rounds up: 17 gifts at 8 a page give (17 + 7) / 8 = 3 pages, the last holding one gift.
		return (gifts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		GridLayout page = new GridLayout(mContext);
		page.setColumnCount(COLUMNS);
		// Before the pager is laid out its width is 0, so cells fall back to 80dp.
		int width = container.getWidth() > 0 ? container.getWidth() / COLUMNS : Util.dip2px(80);
		// Page 1 covers gifts 8 to 15, cut short at the end of the list.
		for (int i = position * PAGE_SIZE; i < Math.min(gifts.size(), (position + 1) * PAGE_SIZE); i++) {
			page.addView(cell(i), new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View page = (View) object;
		for (int i = 0; i < ((ViewGroup) page).getChildCount(); i++) cells.remove(((ViewGroup) page).getChildAt(i));
		container.removeView(page);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping old ones.
		return POSITION_NONE;
	}

	private View cell(final int index) {
		XXGiftBean gift = gifts.get(index);
		LinearLayout cell = new LinearLayout(mContext);
		cell.setOrientation(LinearLayout.VERTICAL);
		cell.setGravity(Gravity.CENTER);
		cell.setTag(index);
		ImageView image = new ImageView(mContext);
		int size = Util.dip2px(48);
		ImageLoaderUtil.loadingImg(mContext, gift.getMini_image(), image, size, size);
		cell.addView(image, new LinearLayout.LayoutParams(size, size));
		TextView name = new TextView(mContext);
		name.setText(gift.getName());
		cell.addView(name);
		TextView price = new TextView(mContext);
		price.setText(String.valueOf(gift.getValue()));
		cell.addView(price);
		cell.setBackgroundColor(index == selected ? 0x33ff8800 : Color.TRANSPARENT);
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				select(index);
			}
		});
		// Registered so select can recolour it while its page is alive.
		cells.add(cell);
		return cell;
	}
}
