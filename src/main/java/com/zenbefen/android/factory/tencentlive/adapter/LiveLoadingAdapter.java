/*
 * Supplies an endless-seeming list of identical 24 dp heart images. Since no row differs from
 * another, each view is set up fully in onCreateViewHolder and binding does nothing.
 */
package com.zenbefen.android.factory.tencentlive.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.util.Util;

/** An endless strip of hearts that the loading overlay keeps scrolling. */
public class LiveLoadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final Context mContext;

	public LiveLoadingAdapter(Context context) {
		this.mContext = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView image = new ImageView(mContext);
		int size = Util.dip2px(24);
		image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
		image.setImageResource(R.drawable.spot_tx_core_icon_heart);
		// An anonymous subclass, because RecyclerView.ViewHolder is abstract.
		return new RecyclerView.ViewHolder(image) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
	}

	@Override
	public int getItemCount() {
		// Integer.MAX_VALUE rows let the strip keep scrolling without reaching an end in practice.
		return Integer.MAX_VALUE;
	}
}
