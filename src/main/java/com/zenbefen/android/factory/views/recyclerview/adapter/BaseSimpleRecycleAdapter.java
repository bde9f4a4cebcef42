/*
 * Puts at most one header row at position 0, ahead of the items, and shifts every other position
 * down by one for the subclass hooks. Example: with a header and 5 items, getItemCount gives 6 and
 * position 3 binds item 2. The header row gets type TYPE_HEADER, so subclass view types must
 * differ from -100.
 */
package com.zenbefen.android.factory.views.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items, with an optional header row in front (a whole row in a grid too). Subclasses make rows in
 * onCreateViewHolder(parent, type, true), wrap the header in getViewHolder, and bind rows by item
 * index in onBindViewHolder(holder, index, true).
 */
public abstract class BaseSimpleRecycleAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
	private static final int TYPE_HEADER = -100;
	protected Context mContext;
	/**
	 * Subclasses read rows from here by the index passed to onBindViewHolder(holder, index, true).
	 */
	protected ArrayList items = new ArrayList();
	private View headerView;

	public BaseSimpleRecycleAdapter(Context context) {
		mContext = context;
	}

	public abstract VH getViewHolder(View view);

	public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

	/**
	 * By default, binds nothing.
	 */
	public void onBindViewHolder(VH holder, int position, boolean isItem) {
	}

	public void setHeaderView(View headerView) {
		this.headerView = headerView;
		// Notifies the whole set, because adding or removing the header shifts the count and every
		// position.
		notifyDataSetChanged();
	}

	private int headerCount() {
		return headerView == null ? 0 : 1;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// The span lookup is set only if a grid manager is already in place at attach time.
		if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
			final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
			grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// The header takes the full row width and each item takes one cell.
					return position < headerCount() ? grid.getSpanCount() : 1;
				}
			});
		}
	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		// Each header holder wraps the same stored view instance.
		if (viewType == TYPE_HEADER) return getViewHolder(headerView);
		return onCreateViewHolder(parent, viewType, true);
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		// The header row gets no bind call.
		if (position >= headerCount()) onBindViewHolder(holder, position - headerCount(), true);
	}

	@Override
	public int getItemViewType(int position) {
		if (position < headerCount()) return TYPE_HEADER;
		return getAdapterItemViewType(position - headerCount());
	}

	@Override
	public int getItemCount() {
		return getAdapterItemCount() + headerCount();
	}

	public int getAdapterItemCount() {
		return items.size();
	}

	public int getAdapterItemViewType(int position) {
		return 0;
	}

	public void appendData(List data) {
		// A null list adds nothing but still notifies.
		if (data != null) items.addAll(data);
		notifyDataSetChanged();
	}

	public void clearData() {
		items.clear();
		notifyDataSetChanged();
	}
}
