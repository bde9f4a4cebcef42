/*
 * Holds one item's root view, either given directly or inflated from a layout, and looks up child
 * views in it cast to the caller's type.
 */
package com.obribex.adapter.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * Adapter Item Support.
 */
public abstract class PageItem {

    public View itemView;

    public PageItem(View itemView) {
        this.itemView = itemView;
    }

    public PageItem(ViewGroup parent, @LayoutRes int layoutResId) {
        // Inflates without attaching, so the parent supplies only context and layout params, and
        // the caller decides where the view is added.
        this(inflate(layoutResId, parent, false));
    }

    protected static View inflate(@LayoutRes int layoutResId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, attachToRoot);
    }

    public <T extends View> T findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public View getItemView() {
        return itemView;
    }
}
