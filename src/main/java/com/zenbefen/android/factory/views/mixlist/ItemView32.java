/*
 * Shows up to three child images of an item, in one large slot (pic_1) and two half-height slots
 * (pic_2 and pic_3). initView must run first so the holder has the three image references.
 * resetView computes the sizes from the screen width, the distances and a configured ratio, stores
 * them in fields and applies them as layout params. setData then loads the images at those stored
 * sizes, so every size stays zero until resetView has run. When indexPicRadian is non-zero, images
 * go through the rounded loader with placeIndexpic as the placeholder.
 */
package com.zenbefen.android.factory.views.mixlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenbefen.android.factory.bean.ItemBaseBean;
import com.zenbefen.android.factory.modmixlist.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.ConvertUtils;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.BaseItemView;
import com.zenbefen.android.factory.views.ListViewHolder;

import java.util.List;

import net.tsz.afinal.db.FinalDb;

public class ItemView32 extends BaseItemView {

	/**
	 * Size of the large pic_1 slot, written only by resetView.
	 */
	private int width;
	private int height;

	/**
	 * Size shared by pic_2 and pic_3: width2 is what remains of the row after width, and height2
	 * is half of height.
	 */
	private int width2;
	private int height2;
	/**
	 * Padding on pic_1's leading side when rounded images are used: toDip(4) in that case,
	 * otherwise 0.
	 */
	int rightH = 0;

	public ItemView32(Context context) {
		super(context);
		init();
	}

	@SuppressLint("InflateParams") 
	private void init() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_32, null);
		addView(view);

		View line = LayoutInflater.from(context).inflate(R.layout.h_line_e0, null);
		addView(line);

		View lineTop = LayoutInflater.from(context).inflate(R.layout.h_line_transparent, null);
		addView(lineTop);

		default_line_color = "#cccccc";
		default_out_topDiatance = 0;
		commentNumDisplayMode = 1;
		showTujiNum = 1;

	}

	public static ItemView32 getInstance(Context context) {
		return new ItemView32(context);
	}

	@Override
	public void initView(ListViewHolder holder, View convertView, FinalDb fdb) {
		super.initView(holder, convertView, fdb);

		// The image references are stored on the holder so that setData and resetView can reach
		// all three slots.
		holder.pic_1 = (ImageView) convertView.findViewById(R.id.pic_1);
		holder.pic_2 = (ImageView) convertView.findViewById(R.id.pic_2);
		holder.pic_3 = (ImageView) convertView.findViewById(R.id.pic_3);

	}

	@Override
	public void setData(ListViewHolder holder, ItemBaseBean data) {
		super.setData(holder, data);
		// The mark icon is hidden after the base binding, overriding whatever visibility it set.
		setViewVisibility(holder.mark_icon, View.GONE);

		// With two URLs, pic_1 and pic_2 load and pic_3 becomes INVISIBLE, so it keeps its space;
		// with a null or empty list, all three are GONE.
		List<String> imgs = itemBaseBean.getChild_datas();
		if (imgs != null && imgs.size() != 0) {
			String imgUrl;
			imgUrl = imgs.get(0);

			holder.pic_1.setVisibility(View.VISIBLE);

			if (indexPicRadian != 0) {
				ImageLoaderUtil.loadingCircleImage(context, imgUrl, holder.pic_1, width, height, indexPicRadian, placeIndexpic);
			} else {
				ImageLoaderUtil.loadingImg(context, imgUrl, holder.pic_1, width, height);
			}

			if (imgs.size() > 1) {
				imgUrl = imgs.get(1);

				holder.pic_2.setVisibility(View.VISIBLE);
				if (indexPicRadian != 0) {
					ImageLoaderUtil.loadingCircleImage(context, imgUrl, holder.pic_2, width2, height2, indexPicRadian, placeIndexpic);
				} else {
					ImageLoaderUtil.loadingImg(context, imgUrl, holder.pic_2, width2, height2);
				}
			} else {
				holder.pic_2.setVisibility(View.INVISIBLE);
			}

			if (imgs.size() > 2) {
				imgUrl = imgs.get(2);
				holder.pic_3.setVisibility(View.VISIBLE);
				if (indexPicRadian != 0) {
					ImageLoaderUtil.loadingCircleImage(context, imgUrl, holder.pic_3, width2, height2, indexPicRadian, placeIndexpic);
				} else {
					ImageLoaderUtil.loadingImg(context, imgUrl, holder.pic_3, width2, height2);
				}
			} else {
				holder.pic_3.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.pic_1.setVisibility(View.GONE);
			holder.pic_2.setVisibility(View.GONE);
			holder.pic_3.setVisibility(View.GONE);
		}

	}

	@Override
	public void resetView(ListViewHolder holder, BaseItemView baseView) {
		super.resetView(holder, baseView);

		// The ratio is read from the configuration keyed by this cssid; when it converts to 0, the
		// height falls back to width / 1.2.
		float imgWidthRadio = ConvertUtils.toFloat(ConfigureUtils.getMultiValueByMain(module_data, ConfigureUtils.config_map, cssid + "/imageHeightAsWidthRatio", "imageHeightAsWidthRatio", ""));

		// Example: WIDTH 1080 with sideDistance and outSideDistance of 10 leaves 1040. Then width
		// is (int)(1040 * 0.55) = 572 and width2 is 1040 - 572 = 468. With no ratio, height is
		// (int)(572 / 1.2) = 476 and height2 is 238, so the two small slots together match the
		// large one.
		width = (int) ((Variable.WIDTH - sideDistance * 2 - outSideDistance * 2) * 0.55);
		width2 = (Variable.WIDTH - sideDistance * 2 - outSideDistance * 2) - width;
		if (imgWidthRadio != 0) {
			height = (int) (width / imgWidthRadio);
		} else {
			height = (int) (width / 1.2);
		}
		if (indexPicRadian != 0) {
			rightH = Util.toDip(4);
		} else {
			rightH = 0;
		}
		height2 = height / 2;
		// With a zero width or height, the views keep their existing layout params instead of
		// receiving empty ones.
		if (width == 0 || height == 0) {
			return;
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);

		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(width2, height2);

		holder.pic_1.setLayoutParams(lp);
		holder.pic_2.setLayoutParams(lp2);
		holder.pic_3.setLayoutParams(lp2);
		// The 2-unit paddings leave a gap between the large slot and the small ones, and between
		// the two small slots through pic_2's bottom padding and pic_3's top padding.
		holder.pic_1.setPadding(rightH, 0, Util.toDip(2), 0);
		holder.pic_2.setPadding(Util.toDip(2), 0, 0, Util.toDip(2));
		holder.pic_3.setPadding(Util.toDip(2), Util.toDip(2), 0, 0);
	}

}
