package com.zenbefen.android.factory.adapter;

import android.content.Context;

import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.views.recyclerview.adapter.RVBaseViewHolder;

/** An anchor's fan ranking: rank, avatar, name and the coins the fan has given. */
public class ModXingXiuFansContributionAdapter extends ModXXFansAdapter {

	public ModXingXiuFansContributionAdapter(Context context, String sign) {
		super(context, sign);
	}

	@Override
	public void onBindViewHolder(RVBaseViewHolder holder, int position, boolean isItem) {
		super.onBindViewHolder(holder, position, isItem);
		XXUserBean user = (XXUserBean) items.get(position);
		bindUser(holder.itemView, user, "NO." + (position + 1) + "  " + user.getPresent_coin());
	}
}
