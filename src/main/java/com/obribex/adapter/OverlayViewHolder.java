/*
 * Holder for overlay rows that adds a Y-offset hook, defaulting to zero, and a setData that skips
 * rebinding when the same instance is set again, switching off the row's drawing cache after each
 * real rebind.
 */
package com.obribex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * 悬浮视图holder
 */
public abstract class OverlayViewHolder<T> extends BaseRecyclerViewHolder<T> {

    public OverlayViewHolder(@NonNull ViewGroup parent, @LayoutRes int resId) {
        super(parent, resId);
    }

    /**
     * 获取当前悬浮holder的Y轴偏移量
     */
    public int getOverlayOffset() {
        return 0;
    }

    public View getItemView() {
        return this.itemView;
    }

    @Override
    public void setData(T data) {
        // Reference comparison, so an equal but distinct object still rebinds.
        if (this.mData != data) {
            super.setData(data);

            View view = getItemView();
            if (view != null && view.isDrawingCacheEnabled()) {
                view.setDrawingCacheEnabled(false);
            }
        }
    }

    public OverlayViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
