/*
 * Lays out an article's topic labels as tappable chips in a FlexboxLayout. bindView applies the
 * wrapper's top padding, rebuilds every chip from the label list, and sets the dividers. Each chip
 * shows the label name with the "#" marker trimmed, and a tap opens the topic URL through Nav.
 * When the wrapper carries an article, the tap also sends an analytics event with article and
 * topic fields.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.TopicLabelListWrapper;

import java.util.List;

public class RelativeTopicHolder extends BaseRecyclerViewHolder<TopicLabelListWrapper> {
    private FlexboxLayout flexLayout;//流式布局

    public RelativeTopicHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_detail_relative_topic_holder);
        flexLayout = itemView.findViewById(R.id.flex_layout);
    }

    @Override
    public void bindView() {
        if (mData == null) return;
        // Only the top padding comes from the data, so the same layout can sit at different
        // distances from the item above it.
        itemView.setPadding(itemView.getPaddingStart(), mData.getPaddingTop(), itemView.getPaddingEnd(), itemView.getPaddingBottom());
        //流式布局加载
        flexLayout.removeAllViews();
        final List<TopicLabelBean> list = mData.getTopic_labels();
        for (int i = 0; i < list.size(); i++) {
            TopicLabelBean datum = list.get(i);
            // Null labels and labels with an empty name get no chip.
            if (datum == null || TextUtils.isEmpty(datum.getName())) {
                continue;
            }
            View item = createTopicView(list.get(i), flexLayout);
            flexLayout.addView(item);
        }
        flexLayout.setDividerDrawableVertical(ContextCompat.getDrawable(itemView.getContext(), R.drawable.module_list_topic_divider_vertical));
        flexLayout.setDividerDrawableHorizontal(ContextCompat.getDrawable(itemView.getContext(), R.drawable.module_list_topic_divider_horizontal));
        // Dividers are drawn only between chips, not before the first one or after the last one.
        flexLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
    }

    protected View createTopicView(final TopicLabelBean topic, ViewGroup parent) {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.module_list_item_topic, parent, false);
        TextView tvTopic = view.findViewById(R.id.tv_content);
        tvTopic.setOnClickListener(v -> {
            openTopic(topic, v);
        });
        // The name passed here is non-empty, because bindView skips empty names before calling
        // this.
        tvTopic.setText(trimMarker(topic.getName(), "#"));
        return view;
    }


    /**
     * 移除marker
     */
    private static String trimMarker(String string, String marker) {
        // At most one marker is removed from each end; for example, "#News#" becomes "News" and
        // "#" becomes "". The string must not be null.
        int length = marker.length();
        if (string.startsWith(marker)) {
            string = string.substring(length);
        }
        if (string.endsWith(marker)) {
            string = string.substring(0, string.length() - length);
        }
        return string;
    }


    private void openTopic(final TopicLabelBean topic, View view) {
        // Taps that ClickTracker counts as too fast are ignored.
        if (ClickTracker.isFastClick())
            return;
        // Navigation happens before the article check, so the topic opens even when the wrapper
        // has no article; only the analytics event depends on the article.
        Nav.with(view.getContext()).to(topic.getUrl());
        ArticleBean dataBean = mData.getArticleBean();
        if (dataBean == null) return;

        // The event combines the article's id, title, URL, channel and account fields with the
        // tapped topic's name and id; it is built and then reset.
        Analytics.createWithPageTypeAndEnd("200006", "新闻详情页", false)
                .setEventName("稿件关联话题标签点击")
                .setNewsId(dataBean.getId())
                .setMlfId(dataBean.getMlf_id())
                .setNewsTitle(dataBean.getList_title())
                .setUrl(dataBean.getUrl())
                .setChannelId(dataBean.getChannel_id())
                .setChannelName(dataBean.getChannel_name())
                .setContentType("C01")
                .setAccountId(dataBean.getAccount_id())
                .setAccountName(dataBean.getAccount_nick_name())
                .setTopicName(topic.getName())
                .setTopicId(topic.getId())
                .build()
                .reset();
    }

}
