package cn.com.jalvimex.biz.core.location.holder;

import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.R;

import com.obribex.adapter.BaseRecyclerViewHolder;

/**
 * Header of the place list: the search entry, whose taps go to the given listener.
 */
public class ChooserHeader extends BaseRecyclerViewHolder<Object> {

    public ChooserHeader(ViewGroup parent, View.OnClickListener listener) {
        super(parent, R.layout.module_biz_layout_search_location_header);
        itemView.findViewById(R.id.tv_search).setOnClickListener(listener);
    }

    @Override
    public void bindView() {
    }
}
