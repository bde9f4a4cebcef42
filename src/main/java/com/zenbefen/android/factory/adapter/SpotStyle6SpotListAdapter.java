/*
 * Binds a user's own live items into rows with cover, title, start and end times, a review-status
 * badge and an action button that only approved items can show. The three badge backgrounds are
 * built once in the constructor and shared by every row. The button's label and the screen its
 * click opens both depend on time_status and is_device. The button is hidden at the start of each
 * bind so a recycled row does not keep the previous item's button.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenbefen.android.factory.util.ui.ShapeUtil;
import com.zenbefen.android.factory.views.recyclerview.adapter.BaseSimpleRecycleAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Map;

/**
 * 个人创建的直播列表
 */
public class SpotStyle6SpotListAdapter extends BaseSimpleRecycleAdapter<BaseViewHolder> {

    private String sign;
    private Map<String, String> module_data;
    /**
     * Badge backgrounds chosen by status "1", "0" and "2" in that order; the color strings hold an
     * alpha byte before the RGB value.
     */
    private Drawable verifyPass;//审核通过背景
    private Drawable waitVirify;//未审核背景
    private Drawable verifyRepulse;//审核未通过背景

    public SpotStyle6SpotListAdapter(Context mContext, String sign) {
        super(mContext);
        this.sign = sign;
        module_data = ConfigureUtils.getModuleData(sign);
        // Built once so every bind reuses the same three Drawable objects, each with a 4dp value
        // converted through dip2px.
        verifyPass = ShapeUtil.getShapeBg(Color.parseColor("#d668adf1"), 0, 0, Util.dip2px(4), 0);
        waitVirify = ShapeUtil.getShapeBg(Color.parseColor("#d6666666"), 0, 0, Util.dip2px(4), 0);
        verifyRepulse = ShapeUtil.getShapeBg(Color.parseColor("#d6ba1214"), 0, 0, Util.dip2px(4), 0);
    }

    @Override
    public BaseViewHolder getViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.spot6_spotlist_item_layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, boolean isItem) {
        super.onBindViewHolder(holder, position, isItem);
        RoundedImageView spot_icon = holder.getView(R.id.spot6_spot_icon);//直播封面
        TextView spot_statu = holder.getView(R.id.spot6_verify_statu);//直播状态

        TextView spot6_list_title = holder.getView(R.id.spot6_list_title);//直播标题
        TextView spot6_time = holder.getView(R.id.spot6_time);//直播时间
        TextView spot6_end_time = holder.getView(R.id.spot6_end_time);//直播结束时间

        TextView spot6_spotlist_start = holder.getView(R.id.spot6_spotlist_start);//开始直播 或者回看

        final SpotBean spotBean = (SpotBean) items.get(position);

        spot6_list_title.setText(spotBean.getTitle());

        // Reset before the status branches, which make it visible again only for approved items.
        spot6_spotlist_start.setVisibility(View.GONE);

        //未审核
        if (TextUtils.equals(spotBean.getStatus(), "0")) {
            spot_statu.setBackgroundDrawable(waitVirify);
            spot_statu.setText("待审核");
        }else if (TextUtils.equals(spotBean.getStatus(), "1")) {//审核通过
            spot_statu.setBackgroundDrawable(verifyPass);
            spot_statu.setText("已审核");
            // For approved items, time_status 1 shows "观看" when is_device is "1" and "开始直播"
            // otherwise, 2 shows "回看", and any other value keeps the button hidden.
            if (spotBean.getTime_status() == 1) {
                spot6_spotlist_start.setVisibility(View.VISIBLE);
                if (TextUtils.equals(spotBean.getIs_device(), "1")) {
                    spot6_spotlist_start.setText("观看");
                    spot6_spotlist_start.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.spot6_create_palying_bg));
                }else {
                    spot6_spotlist_start.setText("开始直播");
                    spot6_spotlist_start.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.spot6_create_bg));
                }
            }else if (spotBean.getTime_status() == 2) {
                spot6_spotlist_start.setVisibility(View.VISIBLE);
                spot6_spotlist_start.setText("回看");
                spot6_spotlist_start.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.spot6_create_paly_record_bg));
            }else {
                spot6_spotlist_start.setVisibility(View.GONE);
            }
        }else if (TextUtils.equals(spotBean.getStatus(), "2")) {//审核失败
            spot_statu.setBackgroundDrawable(verifyRepulse);
            spot_statu.setText("已打回");
        }

        SpotUtil.loadImage(mContext, spotBean.getIndexPic(), spot_icon, Util.toDip(97), Util.toDip(73), 0);
        // start_time and end_time are epoch seconds turned into milliseconds for the formatter; a
        // missing or non-numeric value throws NumberFormatException and the bind fails.
        spot6_time.setText(DataConvertUtil.getTimeSpecialToday(Long.parseLong(spotBean.getStart_time())*1000, "MM月dd日  HH:mm"));
        spot6_end_time.setText(DataConvertUtil.getTimeSpecialToday(Long.parseLong(spotBean.getEnd_time())*1000, "MM月dd日  HH:mm"));

        // The listener is attached on every bind whatever the visibility; a hidden button takes no
        // clicks, so only the three visible cases reach it.
        spot6_spotlist_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("sign", sign);
                bundle.putString("id", spotBean.getId());
                // Only a live item whose is_device is not "1" opens the publisher; every other case,
                // including replays, opens a viewer with report authority.
                if (spotBean.getTime_status() == 1 && !TextUtils.equals(spotBean.getIs_device(), "1")) {
                    SpotTXController.goToPublish(mContext, bundle);
                }else {
                    // SpotReportAuthority is always true on this path, and is_comment, is_reward
                    // and time_status travel with the id and sign.
                    bundle.putBoolean("SpotReportAuthority", true);
                    bundle.putString("is_comment", spotBean.getIs_comment());
                    bundle.putString("is_reward", spotBean.getIs_reward());
                    bundle.putInt("time_status", spotBean.getTime_status());
                    // Style "2" opens the live-watch screen; other styles open the configured
                    // detail class, defaulting to ModSpotStyle6LiveDetail2, with the item's
                    // outlink.
                    if (TextUtils.equals(spotBean.getStyle(), "2")) {
                        SpotTXController.goToLiveWatch(mContext,bundle);
                    }else {
                        String className = ConfigureUtils.getMultiValue(module_data, "attrs/spotLiveDetailStyle", "ModSpotStyle6LiveDetail2");
                        Go2Util.goTo(mContext, Go2Util.join(sign, className, null), spotBean.getOutlink(), "", bundle);
                    }
                }
            }
        });

    }
}
