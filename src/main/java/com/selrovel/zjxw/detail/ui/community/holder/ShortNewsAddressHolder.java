/*
 * A list cell that shows the name of the article's location.
 */
package com.selrovel.zjxw.detail.ui.community.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.ShortNewsAddressBean;

/**
 *
 * 短内容地址组件
 *
 */
public class ShortNewsAddressHolder extends BaseRecyclerViewHolder<ShortNewsAddressBean> {

    private TextView addressView;

    public ShortNewsAddressHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_item_short_news_address);
        addressView = itemView.findViewById(R.id.module_detail_tv_address);
    }

    @Override
    public void bindView() {
        // When data or the article is missing nothing is set, so a recycled holder keeps its
        // previous text.
        if (mData != null && mData.getArticle() != null) {
            addressView.setText(mData.getArticle().getLocation().getName());
        }
    }
}
