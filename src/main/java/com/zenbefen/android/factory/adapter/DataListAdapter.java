/*
 * Keeps rows in a raw ArrayList that subclasses read when they build rows. appendData adds a page
 * of rows and clearData empties them, and both call notifyDataSetChanged so the attached list
 * redraws. Row ids are the positions.
 */
package com.zenbefen.android.factory.adapter;

import android.widget.BaseAdapter;

import com.zenbefen.android.factory.views.ListViewLayout;

import java.util.ArrayList;

/** A list adapter over items; subclasses make the rows. */
public abstract class DataListAdapter extends BaseAdapter {
	protected ArrayList items = new ArrayList();
	protected ListViewLayout listView;

	public void setListView(ListViewLayout listView) {
		this.listView = listView;
	}

	public void appendData(ArrayList data) {
		// A null page adds nothing but still refreshes the list.
		if (data != null) items.addAll(data);
		notifyDataSetChanged();
	}

	public void clearData() {
		items.clear();
		notifyDataSetChanged();
	}

	public int getSize() {
		return items.size();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
