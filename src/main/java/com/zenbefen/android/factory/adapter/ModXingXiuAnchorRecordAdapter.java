/*
 * Each row is an XXRecommendItemView created with the module sign. Every bind first hands the view
 * its content bean with setData, then calls setListener.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenbefen.android.factory.bean.XXContentBean;
import com.zenbefen.android.factory.views.XXRecommendItemView;
import com.zenbefen.android.factory.views.recyclerview.adapter.BaseSimpleRecycleAdapter;
import com.zenbefen.android.factory.views.recyclerview.adapter.RVBaseViewHolder;

/** An anchor's recorded lives, each shown as a recommend item (a tap plays the record). */
public class ModXingXiuAnchorRecordAdapter extends BaseSimpleRecycleAdapter<RVBaseViewHolder> {
	/**
	 * The module sign passed to each item view.
	 */
	private final String sign;

	public ModXingXiuAnchorRecordAdapter(Context context, String sign) {
		super(context);
		this.sign = sign;
	}

	@Override
	public RVBaseViewHolder getViewHolder(View view) {
		return new RVBaseViewHolder(view);
	}

	@Override
	public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
		return new RVBaseViewHolder(new XXRecommendItemView(mContext, sign));
	}

	@Override
	public void onBindViewHolder(RVBaseViewHolder holder, int position, boolean isItem) {
		// The holder's itemView is the XXRecommendItemView made in onCreateViewHolder, so this
		// cast holds.
		XXRecommendItemView view = (XXRecommendItemView) holder.itemView;
		view.setData((XXContentBean) items.get(position));
		view.setListener();
	}
}
