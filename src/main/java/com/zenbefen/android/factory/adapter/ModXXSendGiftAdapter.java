/*
 * Reuses the user row of ModXXFansAdapter for gift records by dressing each record as a user bean:
 * the gift image becomes the avatar and "name xcount" the nick name. The lower line holds the time
 * and the total cost followed by coinName.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenbefen.android.factory.bean.XXSendGiftItemBean;
import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.views.recyclerview.adapter.BaseSimpleRecycleAdapter;
import com.zenbefen.android.factory.views.recyclerview.adapter.RVBaseViewHolder;

/** My gift records: gift picture, "gift x count", and the cost in the currency's name. */
public class ModXXSendGiftAdapter extends BaseSimpleRecycleAdapter<RVBaseViewHolder> {
	private String coinName = "";

	public ModXXSendGiftAdapter(Context context) {
		super(context);
	}

	public void setCoinName(String coinName) {
		// Null becomes an empty string so no cost line ends in "null", and every row is redrawn
		// with the new name.
		this.coinName = coinName == null ? "" : coinName;
		notifyDataSetChanged();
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
		XXUserBean shown = new XXUserBean();
		shown.setAvatar(item.getGift_image());
		shown.setNick_name(item.getGift_name() + " x" + item.getNum());
		String time = item.getCreate_time() == null ? "" : item.getCreate_time() + "  ";
		// The cost is value times count: value 5, count 4 and coinName "coins" give "20coins"
		// after the time.
		ModXXFansAdapter.bindUser(holder.itemView, shown, time + item.getValue() * item.getNum() + coinName);
	}
}
