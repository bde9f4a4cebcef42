/*
 * Binds a SearchHomeCategory row by showing its name in a single TextView that is looked up once
 * in the constructor; the row has no click handling.
 */
package com.selrovel.daily.search.home.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.home.model.SearchHomeCategory;

public class SearchHomeCategoryViewHolder extends BaseRecyclerViewHolder<SearchHomeCategory> {
    private TextView categoryView;

    public SearchHomeCategoryViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.module_search_home_item_category);
        categoryView = itemView.findViewById(R.id.search_home_category);
    }

    @Override
    public void bindView() {
        categoryView.setText(this.getData().name);
    }
}
