/*
 * Binds search-result rows from SpotBean items, each showing a resized cover, a title with the
 * first match of the search text in red, and a relative start-time label. setSearchText has to be
 * called before any row with a non-empty title is bound, because the title check passes the search
 * text straight to contains. Items that have not started get a per-row CountDownTimer that writes
 * the remaining time into the label and re-enables the bean when it ends. The bean's enable flag,
 * set during binding, decides whether a click shows a toast or opens a watch or detail screen.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.tencentlive.SpotTXController;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataConvertUtil;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.SpotUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ToastUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.recyclerview.adapter.BaseSimpleRecycleAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Map;

/**
 * 搜索结果列表
 */
public class SpotStyle6SearchListAdapter extends BaseSimpleRecycleAdapter<BaseViewHolder> {

	private int width = 0;
	private int height = 0;
	private String sign;
	private String searchText;
	private Map<String, String> module_data;
	/**
	 * One running countdown per timer TextView, keyed by that view's hashCode; a rebind of the
	 * same view cancels and replaces its entry.
	 */
	private SparseArray<CountDownTimer> timers;

	public SpotStyle6SearchListAdapter(Context mContext, String sign) {
		super(mContext);
		this.sign = sign;
		module_data = ConfigureUtils.getModuleData(sign);
		// The cover size is fixed once here: width is 38% of Variable.WIDTH and height is 0.57 of
		// that width, so a width of 1080 gives 410 by 233 pixels after truncation.
		width = (int) (Variable.WIDTH * 0.38);
		double wh = 0.57;
		height = (int) (width * wh);
		timers = new SparseArray<>();
	}

	public void setSearchText(String searchText)
	{
		this.searchText = searchText;
	}

	@Override
	public BaseViewHolder getViewHolder(View view) {
		return new BaseViewHolder(view);
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.spot6_search_item_layout, parent, false);
		return new BaseViewHolder(view);
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position, boolean isItem) {
		super.onBindViewHolder(holder, position, isItem);
		RoundedImageView spot_img = holder.getView(R.id.spot6_search_spot_img);
		ImageView view = holder.getView(R.id.spot6_search_spot_icon);
		TextView spot6_search_title = holder.getView(R.id.spot6_search_title);
		TextView spot6_search_timer = holder.getView(R.id.spot6_search_timer);
		// Views without layout params keep their inflated size; only existing params are
		// overwritten.
		if (spot_img.getLayoutParams() != null) {
			spot_img.getLayoutParams().width = width;
			spot_img.getLayoutParams().height = height;
		}
		final SpotBean spotBean = (SpotBean) items.get(position);

		/**
		 * 搜索结果标题显示
		 */
		String title = spotBean.getTitle();
		// Only the first match is highlighted: the title is split into the part before, the match
		// and the part after, and the match is wrapped in a font tag. The whole string then goes
		// through Html.fromHtml, so any markup already in the title is parsed as well.
		if(!Util.isEmpty(title) && title.contains(searchText))
		{
			int index = title.indexOf(searchText);
			int len = searchText.length();
			Spanned temp = Html.fromHtml(title.substring(0, index)+"<font color=#cd312f>"+title.substring(index, index+len)+"</font>"+title.substring(index+len, title.length()));
			spot6_search_title.setText(temp);
		}else {
			spot6_search_title.setText(title);
		}

		SpotUtil.loadImage(mContext, spotBean.getIndexPic(), spot_img, width, height, 0);
		// This label is shown as is for started items; for a pending countdown each tick
		// overwrites it.
		spot6_search_timer.setText(getStandardDate(spotBean.getStart_time(), spotBean.getStart_time_show()));
		// A recycled view may still own a timer from an earlier item, and cancelling it here stops
		// that timer writing another item's countdown into this view.
		CountDownTimer oldTimer = timers.get(spot6_search_timer.hashCode());
		if (oldTimer != null) {
			oldTimer.cancel();
			timers.remove(spot6_search_timer.hashCode());
		}

		// 未开始，倒计时到开播
		if (spotBean.getTime_status() == 0) {
			// Seconds until the start, with start_time read as epoch seconds. If the start is
			// already past, no timer is made and the enable flag keeps its current value.
			time = Long.parseLong(spotBean.getStart_time()) - System.currentTimeMillis() / 1000;
			if (time > 0) {
				// Disabled until the countdown finishes, so a click meanwhile only shows the
				// not-started toast.
				spotBean.setEnable(false);
				CountDownTimer countDownTimer = timers.get(spot6_search_timer.hashCode());
				if (countDownTimer != null) {
					countDownTimer.cancel();
				}
				// Runs for the remaining milliseconds with a one-second tick; onFinish re-enables
				// the bean but leaves the label at the last tick's text.
				countDownTimer = new CountDownTimer((long) (time * 1000), 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						spot6_search_timer.setText("" + DataConvertUtil.getTimeByLong(millisUntilFinished));
					}

					@Override
					public void onFinish() {
						spotBean.setEnable(true);
					}
				}.start();
				timers.put(spot6_search_timer.hashCode(), countDownTimer);
			}
		} else if (spotBean.getTime_status() == 1) { // 直播中
			spotBean.setEnable(true);
		} else if (spotBean.getTime_status() == 2) { // 回看
			spotBean.setEnable(true);
		}

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!spotBean.isEnable()) {
					ToastUtil.showToast(mContext, "直播还未开始");
				}else {
					Bundle bundle = new Bundle();
					bundle.putString("id", spotBean.getId());
					// Style "2" goes to the live-watch screen with time_status and sign added; any
					// other style opens the detail class from module config, defaulting to
					// ModSpotStyle6LiveDetail2, with the item's outlink.
					if (TextUtils.equals(spotBean.getStyle(), "2")) {
						bundle.putInt("time_status", spotBean.getTime_status());
						bundle.putString("sign",sign);
						SpotTXController.goToLiveWatch(mContext,bundle);
					}else {
						String className = ConfigureUtils.getMultiValue(module_data, "attrs/spotLiveDetailStyle", "ModSpotStyle6LiveDetail2");
						Go2Util.goTo(mContext, Go2Util.join(sign, className, null), spotBean.getOutlink(), "", bundle);
					}
				}
			}
		});
	}

	/**
	 * Last computed seconds-until-start, shared by all binds and read only right after it is set.
	 */
	private double time;

	/*判断时间*/
	public static String  getStandardDate(String timeStr, String startTime)
	{
		// An empty string gives an empty label; a value that does not parse as a long is caught
		// and also gives an empty label.
		if (TextUtils.isEmpty(timeStr)) {
			return "";
		}else {

			StringBuffer sb = new StringBuffer();
			try {
				long t = Long.parseLong(timeStr);
				// Elapsed milliseconds since the epoch-seconds start; a future start gives a
				// negative value, which falls through every branch to "刚刚".
				long time = (System.currentTimeMillis() - (t*1000));
				// Integer division runs before ceil here, so seconds are truncated, while the
				// other units are rounded up from float division.
				long mill = (long) Math.ceil(time/1000);//秒前
				long minute = (long) Math.ceil(time/60/1000.0f);// 分钟前
				long hour = (long) Math.ceil(time/60/60/1000.0f);// 小时
				long day = (long) Math.ceil(time/24/60/60/1000.0f);// 天前
				long week = (long) Math.ceil(time/7/24/60/60/1000.0f);// 周前
				// Worked case: 90 seconds elapsed gives mill 90, minute 2, hour 1, day 1, week 1,
				// so the minute branch prints "1分钟前". At 3.5 hours, hour is 4 and the label is
				// "3小时前". More than seven days makes week at least 2, and the start_time_show text
				// is shown instead.
				if (week - 1 > 0) {
					sb.append(startTime);
				}else if (day - 1 > 0) {
					sb.append((day-1)+"天前");
				}else if (hour - 1 > 0) {
					if (hour>=24) {
						sb.append("1天前");
					}else {
						sb.append((hour-1)+"小时前");
					}
				}else if (minute - 1 > 0) {
					if (minute==60) {
						sb.append("1小时前");
					}else {
						sb.append((minute-1)+"分钟前");
					}
				}else if (mill - 1 > 0) {
					if (mill==60) {
						sb.append("1分钟前");
					} else {
						sb.append(mill + "秒前");
					}
				}else {
					sb.append("刚刚");
				}
			} catch (Exception e) {
				sb.append("");
			}
			return sb.toString();
		}
    }
}
