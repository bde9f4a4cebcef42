/*
 * Holds the data and theme colour that subclasses draw programme rows with. Subclasses call
 * initDate before the adapter is used, since getCount reads list. ViewHolder only declares fields
 * for a row's views.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.player.bean.PlayBean;
import com.zenbefen.android.factory.util.ConfigureUtils;

import java.util.ArrayList;
import java.util.Map;

/** A programme list (one row a programme); the selected row is drawn in the module's colour. */
public abstract class ProgramBaseAdapter extends BaseAdapter {
	protected Context context;
	protected ArrayList<PlayBean> list;
	protected LayoutInflater mInflater;
	protected int themeColor;
	/**
	 * Position of the selected row, -1 for none.
	 */
	protected int selectedItem = -1;

	public static class ViewHolder {
		public View mLine;
		public ImageView mRightImg;
		public TextView mName;
		public TextView mTime;
		public LinearLayout mListItemLayout;
		public TextView mIsLiving;
	}

	protected void initDate(Context context, ArrayList<PlayBean> list, Map<String, String> module_data) {
		this.context = context;
		// A null list becomes an empty one, so getCount gives 0.
		this.list = list != null ? list : new ArrayList<PlayBean>();
		this.mInflater = LayoutInflater.from(context);
		// The module's navBarBackground colour, with #ff3b30 when the configuration has none.
		this.themeColor = ConfigureUtils.getMultiColor(module_data, "attrs/navBarBackground", "#ff3b30");
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
