/*
 * Binds one related-service entry: it loads the icon URL through Glide, centre-cropped with a
 * placeholder and no transition, and sets the service name.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.RelatedServicesBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.zjxw.detail.R;

/**
 * 相关服务item
 */
public class RelativeServiceItemHolder extends BaseRecyclerViewHolder<RelatedServicesBean> {
    private ImageView iconView;
    private TextView nameView;

    public RelativeServiceItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_detail_relative_service_item);
        iconView = itemView.findViewById(R.id.module_detail_service_icon);
        nameView = itemView.findViewById(R.id.module_detail_service_name);
    }

    @Override
    public void bindView() {
        // A null entry leaves the views showing whatever they held before.
        if (mData == null) return;
        GlideApp.with(iconView)
                .load(mData.getPic_url())
                .apply(AppGlideOptions.centerCropNoTransitionPlaceholder())
                .into(iconView);
        nameView.setText(mData.getName());
    }

}
