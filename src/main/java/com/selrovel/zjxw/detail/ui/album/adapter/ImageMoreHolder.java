/*
 * Binds one related-news row of the album's more-images list. It inflates the item layout, loads
 * the item picture with Glide using center-crop and no animation, and shows the item's list title.
 * A tap on the container passes a fast-click guard, then records an analytics event tied to the
 * item and the owning article when the item has a URL. It then navigates to the item URL from the
 * hosting activity.
 */
package com.selrovel.zjxw.detail.ui.album.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.RelatedNewsBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.DetailAnalyticsUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;

public class ImageMoreHolder extends BaseRecyclerViewHolder<RelatedNewsBean> implements View.OnClickListener {

    private ImageView imageView;
    private TextView titleView;
    private ViewGroup container;
    private ArticleBean article;

    public ImageMoreHolder(ViewGroup viewGroup, ArticleBean article) {
        // The initView call must follow super, because only then does itemView exist; initView
        // does not read the article, so storing it afterwards is enough.
        super(UIUtils.inflateViewInGroup(R.layout.module_detail_image_more_item, viewGroup, false));
        initView();
        this.article = article;
    }


    private void initView() {
        imageView = itemView.findViewById(R.id.iv_image);
        titleView = itemView.findViewById(R.id.tv_title);
        container = itemView.findViewById(R.id.ry_container);
        container.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        GlideApp.with(imageView)
                .load(mData.getPic())
                .dontAnimate()
                .apply(AppGlideOptions.centerCropNoTransitionDefault())
                .into(imageView);
        titleView.setText(mData.getList_title());
    }


    @Override
    public void onClick(View view) {
        // Repeated taps within the tracker's fast-click window return early, so neither the
        // analytics call nor the navigation runs twice.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.ry_container) {
            if (mData != null && !TextUtils.isEmpty(mData.getUrl()))
                DetailAnalyticsUtils.get().ClickMoreImgItem(mData, article);
        }
        Nav.with(ContextUtils.getActivity(view.getContext())).to(mData.getUrl());
    }
}
