/*
 * Wraps a single-image layout for a short-news item whose whole content is one ImageFilterView
 * acting as the root. inflate builds it and passes it to bind; bind checks for null, casts the
 * root once, and stores it as both root and imageView.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailItemShortNewsSingleImageBinding implements ViewBinding {
    @NonNull
    private final ImageFilterView root;

    @NonNull
    public final ImageFilterView imageView;

    private ModuleDetailItemShortNewsSingleImageBinding(@NonNull ImageFilterView root, @NonNull ImageFilterView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ImageFilterView getRoot() {
        return root;
    }

    @NonNull
    public static ModuleDetailItemShortNewsSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDetailItemShortNewsSingleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_detail_item_short_news_single_image, parent, false);
        if (attachToParent) {
            // Only runs when attaching; parent must then be non-null, and addView places the view
            // after any existing children.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleDetailItemShortNewsSingleImageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout has no children to find, so the only check is this cast, which throws
        // ClassCastException for any other view type.
        ImageFilterView imageView = (ImageFilterView) rootView;

        return new ModuleDetailItemShortNewsSingleImageBinding((ImageFilterView) rootView, imageView);
    }
}
