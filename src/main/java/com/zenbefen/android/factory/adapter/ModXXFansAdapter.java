/*
 * Builds and binds the two-line user row that the income, sent-gift and fan-ranking adapters also
 * use through userRow and bindUser. onCreateViewHolder makes a bare row. onBindViewHolder fills it
 * with the user's avatar, nick name and signature, and makes a tap open the
 * ModXingXiuStyle2AnchorHome screen of the module sign, with the user passed as userinfo.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.ui.views.imageview.RoundImageView;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.views.recyclerview.adapter.BaseSimpleRecycleAdapter;
import com.zenbefen.android.factory.views.recyclerview.adapter.RVBaseViewHolder;

/** A user's fans: avatar, name and signature; a tap opens the fan's anchor home. */
public class ModXXFansAdapter extends BaseSimpleRecycleAdapter<RVBaseViewHolder> {
	/**
	 * The module sign under which the anchor home screen is opened.
	 */
	protected final String sign;

	public ModXXFansAdapter(Context context, String sign) {
		super(context);
		this.sign = sign;
	}

	@Override
	public RVBaseViewHolder getViewHolder(View view) {
		return new RVBaseViewHolder(view);
	}

	@Override
	public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
		return new RVBaseViewHolder(userRow(mContext));
	}

	@Override
	public void onBindViewHolder(RVBaseViewHolder holder, int position, boolean isItem) {
		final XXUserBean user = (XXUserBean) items.get(position);
		bindUser(holder.itemView, user, user.getSign());
		// The listener is set anew on each bind, so a recycled row opens the user it now shows.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("userinfo", user);
				Go2Util.startDetailActivity(mContext, sign, "ModXingXiuStyle2AnchorHome", null, bundle);
			}
		});
	}

	/** A row: avatar, then name over a second line. */
	static View userRow(Context context) {
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER_VERTICAL);
		int pad = Util.dip2px(12);
		// With pad at 12dp, the row gets 12dp on the sides and 6dp above and below.
		row.setPadding(pad, pad / 2, pad, pad / 2);
		row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		int size = Util.dip2px(40);
		// Child 0 is the 40dp avatar and child 1 the text column; bindUser finds the views by
		// these indexes, so this order must stay.
		row.addView(new RoundImageView(context), new LinearLayout.LayoutParams(size, size));
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(LinearLayout.VERTICAL);
		texts.setPadding(pad, 0, 0, 0);
		texts.addView(new TextView(context));
		texts.addView(new TextView(context));
		// Width 0 with weight 1 lets the text column take all the space to the right of the
		// avatar.
		row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return row;
	}

	/**
	 * Fills a row made by userRow: it loads the avatar at the same 40dp size, sets the nick name,
	 * and puts second on the lower line, or an empty string for null. Only rows from userRow fit,
	 * because the views are found by child index and cast.
	 */
	static void bindUser(View row, XXUserBean user, String second) {
		ViewGroup group = (ViewGroup) row;
		int size = Util.dip2px(40);
		ImageLoaderUtil.loadingImg(row.getContext(), user.getAvatar(), (RoundImageView) group.getChildAt(0), size, size);
		ViewGroup texts = (ViewGroup) group.getChildAt(1);
		((TextView) texts.getChildAt(0)).setText(user.getNick_name());
		((TextView) texts.getChildAt(1)).setText(second == null ? "" : second);
	}
}
