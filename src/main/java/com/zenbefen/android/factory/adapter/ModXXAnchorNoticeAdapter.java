package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.android.factory.bean.XXNoticesBean;
import com.zenbefen.android.factory.views.XXPreviewItemView;

import java.util.List;

/** An anchor's live notices, each shown as a preview item (book / follow / open). */
public class ModXXAnchorNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final Context mContext;
	private final List<XXNoticesBean> notices;

	public ModXXAnchorNoticeAdapter(Context context, List<XXNoticesBean> notices) {
		this.mContext = context;
		this.notices = notices;
	}

	public void appendData(List<XXNoticesBean> data) {
		if (data != null && data != notices) notices.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final XXPreviewItemView item = new XXPreviewItemView(mContext);
		RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item.getView()) {
		};
		holder.itemView.setTag(item);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((XXPreviewItemView) holder.itemView.getTag()).setData(notices.get(position));
	}

	@Override
	public int getItemCount() {
		return notices.size();
	}
}
