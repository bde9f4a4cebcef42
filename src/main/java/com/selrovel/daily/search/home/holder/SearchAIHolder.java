package com.selrovel.daily.search.home.holder;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.daily.search.R;

/**
 * AI card of the search result list; the item is a String.
 */
public class SearchAIHolder extends BaseRecyclerViewHolder<String> {

    public SearchAIHolder(ViewGroup parent) {
        super(parent, R.layout.module_search_item_ai);
    }

    @Override
    public void bindView() {
    }
}
