/*
 * Rebuilds all its rows from a BaseAdapter whenever the adapter reports a change, adding each view
 * in order without recycling. It turns row taps into item clicks that carry the position and the
 * adapter's item id.
 */
package com.zenbefen.android.factory.ui.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/** A list that lays out every row (no scrolling of its own), for lists inside a scrolling header. */
public class SimulateListView extends LinearLayout {
	private BaseAdapter adapter;
	private OnItemClickListener listener;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}
	};

	public interface OnItemClickListener {
		void onItemClick(SimulateListView view, View item, int position, long id);
	}

	public SimulateListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * Needs a non-null adapter. The observer is taken off the previous adapter first, so that
	 * adapter's changes stop refilling this view.
	 */
	public void setAdapter(BaseAdapter adapter) {
		if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		fill();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	private void fill() {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			// convertView is always null, so the adapter creates every row anew on each fill.
			final View item = adapter.getView(i, null, this);
			// Replaces any click listener the adapter set on the row's root view; the listener
			// field is read at tap time.
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) listener.onItemClick(SimulateListView.this, item, position, adapter.getItemId(position));
				}
			});
			addView(item);
		}
	}
}
