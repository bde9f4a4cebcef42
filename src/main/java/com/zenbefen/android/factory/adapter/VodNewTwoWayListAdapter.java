/*
 * Shows VodBean entries two per row, in a left and a right cell whose image size is computed once
 * from the screen width. getCount turns the item count into a row count, and getView maps row p to
 * items 2p and 2p+1, hiding the right cell on a final odd row. Each bound bean is stored as its
 * cell's tag, and the click handlers read it back. A left-cell tap either posts a video_change
 * event or opens a page picked by className, while a right-cell tap always opens the page. The
 * adapter keeps its own VodBean list, which appendData, clearData, getSize and getCount all use.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.VodBean;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.modvodbase.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.VodUtil;
import com.zenbefen.android.factory.util.event.EventUtil;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.variable.Variable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VodNewTwoWayListAdapter extends DataListAdapter {
	private Context mContext;
	// 接口数据map
	private Map<String, String> module_data;
	/**
	 * Holds every item; rows are derived from it by index and not stored separately.
	 */
	private List<VodBean> items = new ArrayList<VodBean>();
	private String className;
	/**
	 * Cell image size computed in the constructor and also passed through Util.toDip when loading
	 * images.
	 */
	private int width;
	private int hight;
	// 为 true 时点击左侧条目只发送切换视频事件，不跳转
	private boolean isRefreshData = false;
	/**
	 * A single LayoutParams instance applied to both images of every row, so all cells get the
	 * same size.
	 */
	private LinearLayout.LayoutParams params;

	public void setRefreshData(boolean isRefreshData) {
		this.isRefreshData = isRefreshData;
	}

	public VodNewTwoWayListAdapter(Context context,
			Map<String, String> module_data) {
		this.mContext = context;
		this.module_data = module_data;
		// Half of the screen width left after subtracting Util.toDip(30), where >>0 leaves the
		// integer unchanged; hight is that width times 0.746575, truncated. If Variable.WIDTH is
		// 1080 and Util.toDip(30) returns 60, width is 510 and hight is (int) 380.75 = 380.
		width = ((Variable.WIDTH- Util.toDip( 30)) / 2)>>0;
		hight = (int)(0.746575*width);
		params=new LinearLayout.LayoutParams(width,hight);
	}

	/**
	 * Appends to the end, so pairing follows global indexes across batches: an odd-sized batch
	 * leaves its last item paired with the first item of the next batch.
	 */
	@Override
	public void appendData(ArrayList tdata) {
		items.addAll(tdata);
		notifyDataSetChanged();

	}

	public void setClassName(String ClassName) {
		this.className = ClassName;
	}

	// 每行显示两个条目
	@Override
	public int getCount() {
		// Rounds n/2 up: 5 items give (5 - 1) / 2 + 1 = 3 rows, 4 give 2, 1 gives 1, and an empty
		// list gives 0.
		return items != null && items.size() > 0 ? (items.size() - 1) / 2 + 1
				: 0;

	}

	/**
	 * Empties the list without notifying the view; a following appendData does the redraw.
	 */
	@Override
	public void clearData() {
		items.clear();
	}

	/**
	 * Returns the item count, unlike getCount, which returns the row count.
	 */
	@Override
	public int getSize() {
		return items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Views are looked up and sized only when a new row is inflated; recycled rows reuse the
		// holder from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.vod_detail_typetwo_list_item2, null);
			holder.vod_newdetail_list_item2_layout01 = (LinearLayout) convertView
					.findViewById(R.id.vod_newdetail_list_item2_layout01);
			holder.vod_newdetail_list_item2_image01 = (ImageView) convertView
					.findViewById(R.id.vod_newdetail_list_item2_image01);
			holder.vod_newdetail_list_item2_title01 = (TextView) convertView
					.findViewById(R.id.vod_newdetail_list_item2_title01);
			holder.vod_newdetail_list_item2_brief01 = (TextView) convertView
					.findViewById(R.id.vod_newdetail_list_item2_brief01);
			holder.vod_newdetail_list_item2_layout02 = (LinearLayout) convertView
					.findViewById(R.id.vod_newdetail_list_item2_layout02);

			holder.vod_newdetail_list_item2_image02 = (ImageView) convertView
					.findViewById(R.id.vod_newdetail_list_item2_image02);
			holder.vod_newdetail_list_item2_title02 = (TextView) convertView
					.findViewById(R.id.vod_newdetail_list_item2_title02);
			holder.vod_newdetail_list_item2_brief02 = (TextView) convertView
					.findViewById(R.id.vod_newdetail_list_item2_brief02);
			
			holder.vod_newdetail_list_item2_image01.setLayoutParams(params);
			holder.vod_newdetail_list_item2_image02.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Row p shows item 2p in the left cell and item 2p+1 in the right cell.
		final int index01 = position * 2;
		final int index02 = position * 2 + 1;
		// A row is single-item when p equals n/2, the last row of an odd count (for n = 5, p = 2),
		// or when n/2 is 0 (n = 1). With an even count p never reaches n/2, so every row takes the
		// two-item branch.
		if (position == items.size() / 2 || items.size() / 2 == 0) {

			// Exceptions here, such as an index past the end, are caught and leave the row's views
			// as they were last bound.
			try {
				final VodBean bean01 = items.get(index01);
				holder.vod_newdetail_list_item2_title01.setText(bean01
						.getTitle());
				holder.vod_newdetail_list_item2_brief01.setText(bean01
						.getPublish_time());
				ImageLoaderUtil.loadingImg(mContext, bean01.getIndexpic(),
						holder.vod_newdetail_list_item2_image01,
						Util.toDip(width), Util.toDip(hight));

				holder.vod_newdetail_list_item2_layout01
						.setVisibility(View.VISIBLE);
				// INVISIBLE keeps the left cell at half width, and the null tag makes taps on the
				// empty right cell do nothing.
				holder.vod_newdetail_list_item2_layout02
						.setVisibility(View.INVISIBLE);
				holder.vod_newdetail_list_item2_layout01.setTag(bean01);
				holder.vod_newdetail_list_item2_layout02.setTag(null);
			} catch (Exception e) {

			}
		} else {
			try {
				final VodBean bean01 = items.get(index01);
				VodBean bean02 = items.get(index02);
				holder.vod_newdetail_list_item2_title01.setText(bean01
						.getTitle());
				holder.vod_newdetail_list_item2_title02.setText(bean02
						.getTitle());
				holder.vod_newdetail_list_item2_brief01.setText(bean01
						.getPublish_time());
				holder.vod_newdetail_list_item2_brief02.setText(bean02
						.getPublish_time());
				ImageLoaderUtil.loadingImg(mContext, bean01.getIndexpic(),
						holder.vod_newdetail_list_item2_image01,
						Util.toDip(width), Util.toDip(hight));
				ImageLoaderUtil.loadingImg(mContext, bean02.getIndexpic(),
						holder.vod_newdetail_list_item2_image02,
						Util.toDip(width), Util.toDip(hight));

				holder.vod_newdetail_list_item2_layout01
						.setVisibility(View.VISIBLE);
				holder.vod_newdetail_list_item2_layout02
						.setVisibility(View.VISIBLE);
				// The tags carry the beans to the click handlers, so the listeners need no row
				// index.
				holder.vod_newdetail_list_item2_layout01.setTag(bean01);
				holder.vod_newdetail_list_item2_layout02.setTag(bean02);
			} catch (Exception e) {
			}
		}
		// Listeners are reattached on each bind but read the bean from the clicked view's tag, so
		// they act on the item currently shown.
		holder.vod_newdetail_list_item2_layout01
				.setOnClickListener(new OnClickEffectiveListener() {
					@Override
					public void onClickEffective(View v) {
						String sign = ConfigureUtils.getMultiValue(
								module_data, "uniqueid", "");
						VodBean bean = (VodBean) v.getTag();
						if (bean != null) {
							// Only the left cell checks this flag; the event is posted under the
							// module's uniqueid with the bean as payload.
							if (isRefreshData) {
								EventUtil.getInstance().post(sign, "video_change",
										bean);
							} else {
								// Style7 builds its target from the bean's module_id with id and
								// title as parameters and passes no bundle; the other routes join
								// sign with a fixed page name and pass VodUtil.getBundle(bean).
								if (TextUtils.equals("ModVodStyle7Detail1",className)) {
									Map<String, String> param = new HashMap<String, String>();
									param.put("id", bean.getId());
									param.put("title", bean.getTitle());
									Go2Util.goTo(mContext, Go2Util.join(
											bean.getModule_id(), "",
											param), "", bean.getOutlink(), null);
								}else if (TextUtils.equals("ModVodStyle8Detail1",className)) {
									Go2Util.goTo(mContext, Go2Util.join(
											sign, "ModVodStyle8Detail2", null),
											bean.getOutlink(), "",
											VodUtil.getBundle(bean));
								} else if (TextUtils.equals("ModVodStyle9",className)) {
									Go2Util.goTo(
											mContext,
											Go2Util.join(
													sign,
													"ModVodStyle9Detail1Player", null),
													bean.getOutlink(), ConfigureUtils.getMultiValue(module_data,"go/ModVodStyle9Detail1Player",""),
											VodUtil.getBundle(bean));
								}else {
									Go2Util.goTo(
											mContext,
											Go2Util.join(
													sign,
													"ModVodStyle4Detail1Player", null),
													bean.getOutlink(), ConfigureUtils.getMultiValue(module_data,"go/ModVodStyle4Detail1Player",""),
											VodUtil.getBundle(bean));
								}
							}
						}
					}
				});
		holder.vod_newdetail_list_item2_layout02
				.setOnClickListener(new OnClickEffectiveListener() {
					@Override
					public void onClickEffective(View v) {
						String sign = ConfigureUtils.getMultiValue(
								module_data, "uniqueid", "");
						// The tag is null when this row has no right item, and the tap then does
						// nothing.
						VodBean bean = (VodBean) v.getTag();
						if (bean != null) {
							// Navigates on every tap whatever isRefreshData holds, using the same
							// page choices as the left cell.
							if (TextUtils.equals("ModVodStyle7Detail1",className)) {
								Map<String, String> param = new HashMap<String, String>();
								param.put("id", bean.getId());
								param.put("title", bean.getTitle());
								Go2Util.goTo(mContext,
										Go2Util.join(bean.getModule_id(), "",
												param), "", bean.getOutlink(), null);
							}else if (TextUtils.equals("ModVodStyle8Detail1",className)) {
								Go2Util.goTo(mContext, Go2Util.join(sign,
										"ModVodStyle8Detail2", null),
										bean.getOutlink(), "",
										VodUtil.getBundle(bean));
							} else if (TextUtils.equals("ModVodStyle9",className)) {
								Go2Util.goTo(
										mContext,
										Go2Util.join(sign, "ModVodStyle9Detail1Player",
												null), bean.getOutlink(),ConfigureUtils.getMultiValue(module_data,"go/ModVodStyle9Detail1Player",""),
										VodUtil.getBundle(bean));
							}else {
								Go2Util.goTo(
										mContext,
										Go2Util.join(sign, "ModVodStyle4Detail1Player",
												null), bean.getOutlink(),ConfigureUtils.getMultiValue(module_data,"go/ModVodStyle4Detail1Player",""),
										VodUtil.getBundle(bean));
							}
						}
					}
				});

		return convertView;
	}

	/**
	 * Holds the views of both cells so that rebinding skips findViewById.
	 */
	static class ViewHolder {
		private LinearLayout vod_newdetail_list_item2_layout01;
		private ImageView vod_newdetail_list_item2_image01;
		private TextView vod_newdetail_list_item2_title01;
		private TextView vod_newdetail_list_item2_brief01;

		private LinearLayout vod_newdetail_list_item2_layout02;
		private ImageView vod_newdetail_list_item2_image02;
		private TextView vod_newdetail_list_item2_title02;
		private TextView vod_newdetail_list_item2_brief02;
	}
}
