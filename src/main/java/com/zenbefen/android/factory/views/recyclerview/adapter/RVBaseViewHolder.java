/*
 * Wraps a row view and offers setters that find a child by id and change it. Each setter looks the
 * child up anew. It does nothing when the id is absent or the view is of another kind.
 */
package com.zenbefen.android.factory.views.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;

/** A row holder with shortcuts that set a child view (by id) of the row. */
public class RVBaseViewHolder extends RecyclerView.ViewHolder {
	protected Context mContext;

	public RVBaseViewHolder(View itemView) {
		super(itemView);
		mContext = itemView.getContext();
	}

	public void setTextView(int id, String text) {
		View v = itemView.findViewById(id);
		// A null text is shown as an empty string.
		if (v instanceof TextView) ((TextView) v).setText(text == null ? "" : text);
	}

	public void setTexColor(int id, int color) {
		View v = itemView.findViewById(id);
		if (v instanceof TextView) ((TextView) v).setTextColor(color);
	}

	public void setImageResource(int id, int resId) {
		View v = itemView.findViewById(id);
		if (v instanceof ImageView) ((ImageView) v).setImageResource(resId);
	}

	public void setImageView(int id, String url, int width, int height, int placeholder) {
		View v = itemView.findViewById(id);
		// The loader takes the placeholder before the width and height, unlike this method's
		// order.
		if (v instanceof ImageView) ImageLoaderUtil.loadingImg(mContext, url, (ImageView) v, placeholder, width, height);
	}

	public void setVisibiity(int id, boolean visible) {
		View v = itemView.findViewById(id);
		// Hidden views are GONE, not INVISIBLE, so they take no space in the row.
		if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setOnClickListener(int id, View.OnClickListener listener) {
		View v = itemView.findViewById(id);
		if (v != null) v.setOnClickListener(listener);
	}
}
