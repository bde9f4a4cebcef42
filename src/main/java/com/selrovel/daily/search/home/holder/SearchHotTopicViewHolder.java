/*
 * Shows the hot-topic block as a two-column grid of topics inside one row of the outer search
 * list. Each bind creates a new HotTopicAdapter over the response's rank list. Its listener sends
 * topic taps to the topic URL and "more" taps to a path read from string resources, and each is
 * followed by an analytics record. The container is made visible only after binding has set the
 * adapter.
 */
package com.selrovel.daily.search.home.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.home.model.SearchHotTopicResponse;

import zjol.com.cn.list.adapter.HotTopicAdapter;

public class SearchHotTopicViewHolder extends BaseRecyclerViewHolder<SearchHotTopicResponse> {

    private RecyclerView hotTopicView;
    private View container;

    public SearchHotTopicViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.module_search_home_item_hot_topic);
        hotTopicView = itemView.findViewById(R.id.search_hot_view);
        container = itemView.findViewById(R.id.search_hot_topic_container);
    }

    @Override
    public void bindView() {
        // Turning off vertical scrolling means vertical drags are handled by the outer list rather
        // than by this inner grid.
        GridLayoutManager gridLayoutManager= new GridLayoutManager(itemView.getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hotTopicView.setLayoutManager(gridLayoutManager);
        // A new layout manager and adapter are built on every bind, so a recycled holder shows the
        // current response's rank list.
        HotTopicAdapter adapter = new HotTopicAdapter(getData().rank);
        adapter.setOnHotTopicItemClickListener(new HotTopicAdapter.OnHotTopicItemClickListener() {
            @Override
            public void onTopicClick(TopicLabelBean topicLabelBean) {
                // Fast taps are dropped before navigating, so one tap opens the topic page once.
                if (ClickTracker.isFastClick()) return;
                Nav.with(itemView.getContext()).to(topicLabelBean.getUrl());
                Analytics.createWithPageTypeAndEnd("200006", "\u641c\u7d22\u9875", false)
                        .setTopicId(topicLabelBean.getId())
                        .setTopicName(topicLabelBean.getName())
                        .build().reset();
            }

            @Override
            public void onMoreClick() {
                if (ClickTracker.isFastClick()) return;
                Nav.with(itemView.getContext()).to(UIUtils.getStringById(R.string.router_path_native_chaoke_topic));
                Analytics.createWithPageTypeAndEnd("200025", "\u641c\u7d22\u9875", false)
                        .build().reset();
            }
        });
        hotTopicView.setAdapter(adapter);
        container.setVisibility(View.VISIBLE);
    }
}
