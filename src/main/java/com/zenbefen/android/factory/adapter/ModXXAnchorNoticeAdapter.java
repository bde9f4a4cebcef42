/*
 * Lists notice beans in a ListView, each drawn by an XXPreviewItemView. The item view is kept in
 * its row view's tag, so a recycled row reuses it and only gets new data through setData.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenbefen.android.factory.bean.XXNoticesBean;
import com.zenbefen.android.factory.views.XXPreviewItemView;

import java.util.List;

/** An anchor's live notices, each shown as a preview item (book / follow / open). */
public class ModXXAnchorNoticeAdapter extends BaseAdapter {
	private final Context mContext;
	private final List<XXNoticesBean> notices;

	public ModXXAnchorNoticeAdapter(Context context, List<XXNoticesBean> notices) {
		this.mContext = context;
		this.notices = notices;
	}

	public void appendData(List<XXNoticesBean> data) {
		// The list is shared with the caller; passing that same list back only refreshes, since
		// adding a list to itself would double its rows.
		if (data != null && data != notices) notices.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		XXPreviewItemView item;
		if (convertView == null) {
			item = new XXPreviewItemView(mContext);
			convertView = item.getView();
			convertView.setTag(item);
		} else {
			// A recycled row always carries the item view set as its tag when it was first made.
			item = (XXPreviewItemView) convertView.getTag();
		}
		item.setData(notices.get(position));
		return convertView;
	}
}
