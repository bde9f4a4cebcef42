/*
 * Shows the users as a row of 32dp round avatars with a 6dp gap to the right of each. The holder's
 * view is the avatar itself, so binding only loads the user's image into it. The list belongs to
 * the caller and appendData adds to it in place.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.ui.views.imageview.RoundImageView;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;

import java.util.List;

/** The top fans' avatars in a row (an anchor's home and centre). */
public class ModXXFansContributionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final Context mContext;
	private final List<XXUserBean> users;

	public ModXXFansContributionAdapter(Context context, List<XXUserBean> users) {
		this.mContext = context;
		this.users = users;
	}

	public void appendData(List<XXUserBean> data) {
		// Appending the adapter's own list would duplicate every entry, so that case only
		// refreshes.
		if (data != null && data != users) users.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		int size = Util.dip2px(32);
		RoundImageView avatar = new RoundImageView(mContext);
		RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
		lp.rightMargin = Util.dip2px(6);
		avatar.setLayoutParams(lp);
		return new RecyclerView.ViewHolder(avatar) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The same 32dp as the avatar's layout size in onCreateViewHolder.
		int size = Util.dip2px(32);
		ImageLoaderUtil.loadingImg(mContext, users.get(position).getAvatar(), (RoundImageView) holder.itemView, size, size);
	}

	@Override
	public int getItemCount() {
		return users.size();
	}
}
