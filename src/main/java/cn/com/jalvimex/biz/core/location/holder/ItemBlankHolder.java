/*
 * Row holder that shows its check mark only when the location string given at construction is null
 * or empty.
 */
package cn.com.jalvimex.biz.core.location.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.R;

import com.obribex.adapter.BaseRecyclerViewHolder;

/**
 * The "no location" row; checked while no place is selected.
 */
public class ItemBlankHolder extends BaseRecyclerViewHolder<Object> {
    /**
     * Captured once at construction; bindView reads it on every bind, so a changed selection needs
     * a new holder.
     */
    private final String mSelectedLocation;

    public ItemBlankHolder(ViewGroup parent, String selectedLocation) {
        super(parent, R.layout.module_biz_location_item_blank_show);
        mSelectedLocation = selectedLocation;
    }

    @Override
    public void bindView() {
        // TextUtils.isEmpty treats null and empty alike; GONE also removes the icon's space from
        // the layout.
        itemView.findViewById(R.id.iv_selected).setVisibility(TextUtils.isEmpty(mSelectedLocation) ? View.VISIBLE : View.GONE);
    }
}
