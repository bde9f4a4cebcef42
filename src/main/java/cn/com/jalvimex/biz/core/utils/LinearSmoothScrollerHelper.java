/*
 * Smooth scroller that ends a scroll with the target item's top edge lined up with the top of the
 * RecyclerView.
 */
package cn.com.jalvimex.biz.core.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 滚动到某个位置时, 将该位置对齐到RecyclerView的顶部
 */
public class LinearSmoothScrollerHelper extends LinearSmoothScroller {

    public LinearSmoothScrollerHelper(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;

    }
}
