/*
 * Binds gift records to the shared user row of ModXXFansAdapter: the sender's avatar and nick name
 * on the upper line, the income detail on the lower one.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenbefen.android.factory.bean.XXSendGiftItemBean;
import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.views.recyclerview.adapter.BaseSimpleRecycleAdapter;
import com.zenbefen.android.factory.views.recyclerview.adapter.RVBaseViewHolder;

/** An anchor's incomes: the sender's avatar and name, then the time, "gift x count" and the coins it brought. */
public class ModXXAnchorIncomeAdapter extends BaseSimpleRecycleAdapter<RVBaseViewHolder> {

	public ModXXAnchorIncomeAdapter(Context context) {
		super(context);
	}

	@Override
	public RVBaseViewHolder getViewHolder(View view) {
		return new RVBaseViewHolder(view);
	}

	@Override
	public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
		return new RVBaseViewHolder(ModXXFansAdapter.userRow(mContext));
	}

	@Override
	public void onBindViewHolder(RVBaseViewHolder holder, int position, boolean isItem) {
		XXSendGiftItemBean item = (XXSendGiftItemBean) items.get(position);
		// A record without a user gets an empty bean, so bindUser still has a bean to read.
		XXUserBean sender = item.getUser() == null ? new XXUserBean() : item.getUser();
		// The time and its two trailing spaces appear only when the time is present.
		String time = item.getCreate_time() == null ? "" : item.getCreate_time() + "  ";
		// The coins are value times count: a gift worth 10 sent 3 times reads "gift x3  +30" after
		// the time.
		ModXXFansAdapter.bindUser(holder.itemView, sender, time + item.getGift_name() + " x" + item.getNum() + "  +" + item.getValue() * item.getNum());
	}
}
