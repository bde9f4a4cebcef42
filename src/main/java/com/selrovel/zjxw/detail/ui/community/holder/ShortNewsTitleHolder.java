/*
 * Shows an article's title in a list cell. It uses the styled text that NewsUtils.highlightTitle
 * builds in the main color, and falls back to the plain list title when that returns null.
 */
package com.selrovel.zjxw.detail.ui.community.holder;

import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.TextViewSpanClickableMovementMethod;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.NewsTitleBean;

public class ShortNewsTitleHolder extends BaseRecyclerViewHolder<NewsTitleBean> {

    private TextView titleView;

    public ShortNewsTitleHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_item_short_news_title);
        titleView = itemView.findViewById(R.id.module_detail_tv_title);
    }

    @Override
    public void bindView() {
        if (mData == null || mData.getArticle() == null) return;
        ArticleBean articleBean = mData.getArticle();
        SpannableStringBuilder builder = NewsUtils.highlightTitle(articleBean,
                ContextCompat.getColor(itemView.getContext(), R.color.color_main));
        if (builder != null) {
            // The span-aware movement method is set only for the styled text, so its clickable
            // spans respond to taps. The plain fallback keeps whatever movement method the view
            // already had.
            titleView.setMovementMethod(TextViewSpanClickableMovementMethod.getInstance());
            titleView.setText(builder);
        } else {
            titleView.setText(articleBean.getList_title());
        }
    }
}
