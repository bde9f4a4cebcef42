/*
 * Shows a list of related services in a nested RecyclerView that does not scroll by itself.
 * bindView creates a new RelativeServiceAdapter from the bound list on every bind, and onItemClick
 * reads the tapped entry back through that adapter. A tap opens the service URL and records an
 * analytics event, but only when the URL is non-empty.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.RelatedServicesBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.normal.adapter.RelativeServiceAdapter;

import java.util.List;

/**
 * 相关服务列表
 */
public class RelativeServiceHolder extends BaseRecyclerViewHolder<List<RelatedServicesBean>> implements OnItemClickListener {
    private RecyclerView recyclerView;
    private RelativeServiceAdapter adapter;

    public RelativeServiceHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_detail_relative_service_holder);
        recyclerView = itemView.findViewById(R.id.module_detail_service_list);
        // Nested scrolling is disabled and the layout manager refuses vertical scrolling, so every
        // item is laid out at full height and the outer list does the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.addItemDecoration(new ListSpaceDivider(15.0));
    }

    @Override
    public void bindView() {
        if (mData == null) return;
        // A fresh adapter replaces the old one on each bind, so onItemClick always indexes the
        // latest data.
        adapter = new RelativeServiceAdapter(mData);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps that ClickTracker counts as too fast are ignored.
        if (ClickTracker.isFastClick()) return;
        RelatedServicesBean serviceBean = adapter.getData(position);
        // Entries with no service URL do nothing: no navigation and no analytics event.
        if (!TextUtils.isEmpty(serviceBean.getService_url())) {
            Nav.with(view.getContext()).to(serviceBean.getService_url());

            // The event carries the service id as a string and the service name; it is built and
            // then reset.
            Analytics.createWithPageTypeAndEnd("7000004", "稿件详情页", false)
                    .setEventName("点击相关服务")
                    .setServiceId(String.valueOf(serviceBean.getId()))
                    .setServiceName(serviceBean.getName())
                    .build()
                    .reset();
        }
    }
}
