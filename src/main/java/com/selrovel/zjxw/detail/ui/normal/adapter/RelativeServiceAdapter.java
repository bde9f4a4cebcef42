/*
 * Shows a list of related services: the base adapter holds the list, and every row, whatever its
 * view type, is created as a RelativeServiceItemHolder.
 */
package com.selrovel.zjxw.detail.ui.normal.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.RelatedServicesBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.RelativeServiceItemHolder;

import java.util.List;

public class RelativeServiceAdapter extends BaseRecyclerAdapter<RelatedServicesBean> {
    public RelativeServiceAdapter(List<RelatedServicesBean> datas) {
        super(datas);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new RelativeServiceItemHolder(parent);
    }
}
