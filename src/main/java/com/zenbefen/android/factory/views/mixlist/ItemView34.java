/*
 * Binds an item whose image may be borrowed from its first child. It then shows the item's source
 * as a tappable mark coloured from the configured colour scheme, and shows the index image in
 * place of any video view. Construction sets inherited defaults, including the placeholder
 * drawable, a corner image location, a comment display mode and a default image ratio of 2.38.
 * resetView adds nothing to the base.
 */
package com.zenbefen.android.factory.views.mixlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zenbefen.android.factory.bean.ItemBaseBean;
import com.zenbefen.android.factory.modmixlist.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ShapeUtil;
import com.zenbefen.android.factory.views.BaseItemView;
import com.zenbefen.android.factory.views.ListViewHolder;

public class ItemView34 extends BaseItemView {

	public ItemView34(Context context) {
		super(context);
		init();
	}

	@SuppressLint("InflateParams") 
	private void init() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_34, null, false);
		addView(view);

		View line = LayoutInflater.from(context).inflate(R.layout.h_line_e0, null);
		addView(line);
		View lineTop = LayoutInflater.from(context).inflate(R.layout.h_line_transparent, null);
		addView(lineTop);
		placeIndexpic = R.drawable.default_logo_loading_400;
		
		cornerPicLocationInt = 3;
		commentNumDisplayMode = 1;

		defaultImgWidthRadio = 2.38f;

		default_sideDistance = 0;
		default_topDistance = 0;
	}

	public static ItemView34 getInstance(Context context) {
		return new ItemView34(context);
	}

	@Override
	public void setData(ListViewHolder holder, ItemBaseBean data) {
		// Fall back to the first child image when the item has no image of its own
		if (TextUtils.isEmpty(data.getImgUrl())) {
			// The bean itself is changed, so the borrowed URL stays on it for later binds and is
			// also what super.setData sees.
			if (data.getChild_datas() != null && data.getChild_datas().size() > 0) {
				data.setImgUrl(data.getChild_datas().get(0));
			}
		}
		super.setData(holder, data);

		if (holder.mark_tv != null) {
			if (TextUtils.isEmpty(itemBaseBean.getSource())) {
				setViewVisibility(holder.mark_tv, View.GONE);
			} else {
				setViewVisibility(holder.mark_tv, View.VISIBLE);
				Util.setText(holder.mark_tv, itemBaseBean.getSource());

				// The scheme colour falls back to white when it is not configured. The same colour
				// drives both the text and the background shape.
				int color = ConfigureUtils.getMultiColor(ConfigureUtils.config_map, "attrs/colorScheme", "#ffffff");
				holder.mark_tv.setTextColor(color);
				holder.mark_tv.setBackgroundDrawable(ShapeUtil.getDrawable(color, 1, Util.dip2px(5)));
				holder.mark_tv.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The bundle stays empty, and a tap does nothing when the item has no
						// ori_url.
						Bundle bundle = new Bundle();
						if (!TextUtils.isEmpty(itemBaseBean.getOri_url())) {
							Go2Util.goTo(context, "", itemBaseBean.getOri_url(), "", bundle);
						}
					}
				});
			}
		} else {
			setViewVisibility(holder.mark_tv, View.GONE);

		}

		// When the layout has a video view, it is hidden and the static index image is shown
		// instead.
		if (holder.video_view != null) {
			setViewVisibility(holder.video_view, View.GONE);
			setViewVisibility(holder.index_img, View.VISIBLE);
		}

	}

	@Override
	public void resetView(ListViewHolder holder, BaseItemView baseView) {
		super.resetView(holder, baseView);
	}

}
