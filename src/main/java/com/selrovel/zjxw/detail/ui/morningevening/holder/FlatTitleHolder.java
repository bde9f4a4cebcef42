/*
 * Shows one line of text in the morning/evening list by setting the bound String as the title
 * text.
 */
package com.selrovel.zjxw.detail.ui.morningevening.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.zjxw.detail.R;

/**
 * 单文本
 */
public class FlatTitleHolder extends BaseRecyclerViewHolder<String> {

    private TextView titleView;

    public FlatTitleHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_detail_item_news_paper_flat_title_holder);
        initView();
    }

    private void initView() {
        titleView = itemView.findViewById(R.id.module_detail_zwb_flat_content_title);
    }

    @Override
    public void bindView() {
        // A null string leaves the earlier text in place instead of clearing it.
        if (mData == null){
            return;
        }

        titleView.setText(mData);
    }
}
