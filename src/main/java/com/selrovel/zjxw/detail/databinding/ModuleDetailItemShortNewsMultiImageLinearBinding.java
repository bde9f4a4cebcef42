/*
 * Wraps a layout for a linear multi-image short-news item whose root is itself a RecyclerView, so
 * the list needs no id lookup. Both inflate overloads create the view and hand it to bind, which
 * also accepts a view inflated elsewhere; bind casts that root and stores it in both fields.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailItemShortNewsMultiImageLinearBinding implements ViewBinding {
    /**
     * Same object as recyclerView; private, and read through getRoot.
     */
    @NonNull
    private final RecyclerView root;

    @NonNull
    public final RecyclerView recyclerView;

    private ModuleDetailItemShortNewsMultiImageLinearBinding(@NonNull RecyclerView root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static ModuleDetailItemShortNewsMultiImageLinearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDetailItemShortNewsMultiImageLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here whatever attachToParent says: with true the inflater would return
        // parent rather than the new view, and bind would then cast the wrong view. parent still
        // supplies layout params for the new root.
        View root = inflater.inflate(R.layout.module_detail_item_short_news_multi_image_linear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleDetailItemShortNewsMultiImageLinearBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView recyclerView = (RecyclerView) rootView;

        return new ModuleDetailItemShortNewsMultiImageLinearBinding((RecyclerView) rootView, recyclerView);
    }
}
