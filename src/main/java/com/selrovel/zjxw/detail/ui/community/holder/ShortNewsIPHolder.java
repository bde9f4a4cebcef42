/*
 * A list cell that shows one line of text with the article's time, followed by its IP location
 * when present.
 */
package com.selrovel.zjxw.detail.ui.community.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.ShortNewsIPBean;

/**
 *
 * 短内容IP地址组件
 *
 */
public class ShortNewsIPHolder extends BaseRecyclerViewHolder<ShortNewsIPBean> {

    private TextView ipView;

    public ShortNewsIPHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_item_short_news_ip);
        ipView = itemView.findViewById(R.id.module_detail_tv_ip);
    }

    @Override
    public void bindView() {
        // When the data is missing the method returns early, so a recycled holder keeps its
        // previous text.
        if (mData == null || mData.getArticle() == null) {
            return;
        }
        ArticleBean articleBean = mData.getArticle();
        StringBuilder builder = new StringBuilder();
        // An edit time takes priority over the publish time. With edit time X and IP Y the text is
        // "编辑于 X  Y"; with only a publish time T and no IP it is just "T".
        if (!TextUtils.isEmpty(articleBean.getContent_modify_line())) {
            // 有修改时间，显示编辑时间
            builder.append("编辑于 ").append(articleBean.getContent_modify_line());
        } else if (!TextUtils.isEmpty(articleBean.getTimeline())) {
            // 没有修改时间，显示发表时间
            builder.append(articleBean.getTimeline());
        }
        // Two spaces separate the IP from the time. If every field is empty, the view is set to an
        // empty string.
        if (!TextUtils.isEmpty(articleBean.getIp_address())) {
            builder.append("  ").append(articleBean.getIp_address());
        }
        ipView.setText(builder.toString());
    }

}
