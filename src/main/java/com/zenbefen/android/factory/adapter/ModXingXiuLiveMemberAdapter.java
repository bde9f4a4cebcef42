/*
 * Shows visitors as 32dp round avatars. Each avatar gets its click listener once, when the holder
 * is created. Binding only sets the view's tag and image, so the listener receives the view and
 * reads the current user from its tag.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.ui.views.imageview.RoundImageView;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;

import java.util.List;

/** The room's visitors as avatars; each avatar is tagged with its user, and a tap reports it. */
public class ModXingXiuLiveMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final Context mContext;
	private final List<XXUserBean> members;
	/**
	 * May be null; taps are then ignored.
	 */
	private final MemberIconClickListener listener;

	public interface MemberIconClickListener {
		void memberIconClick(View view);
	}

	public ModXingXiuLiveMemberAdapter(Context context, List<XXUserBean> members, MemberIconClickListener listener) {
		this.mContext = context;
		this.members = members;
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		int size = Util.dip2px(32);
		RoundImageView avatar = new RoundImageView(mContext);
		avatar.setLayoutParams(new RecyclerView.LayoutParams(size, size));
		avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) listener.memberIconClick(v);
			}
		});
		return new RecyclerView.ViewHolder(avatar) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		XXUserBean user = members.get(position);
		// The tag must be set on every bind: it tells the click listener which user was tapped,
		// and a recycled view would otherwise still carry its previous user.
		holder.itemView.setTag(user);
		int size = Util.dip2px(32);
		ImageLoaderUtil.loadingImg(mContext, user.getAvatar(), (RoundImageView) holder.itemView, size, size);
	}

	@Override
	public int getItemCount() {
		return members.size();
	}
}
