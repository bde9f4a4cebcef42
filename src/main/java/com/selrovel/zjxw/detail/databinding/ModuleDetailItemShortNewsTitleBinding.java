/*
 * Wraps a title layout for a short-news item that consists of one EmojiAppCompatTextView, used
 * both as the root and as titleText. The inflate overloads create the view and route it through
 * bind, which rejects null and casts the root.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailItemShortNewsTitleBinding implements ViewBinding {
    @NonNull
    private final EmojiAppCompatTextView root;

    @NonNull
    public final EmojiAppCompatTextView titleText;

    private ModuleDetailItemShortNewsTitleBinding(@NonNull EmojiAppCompatTextView root, @NonNull EmojiAppCompatTextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public EmojiAppCompatTextView getRoot() {
        return root;
    }

    @NonNull
    public static ModuleDetailItemShortNewsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the new view is not attached and gets no layout params from a container
        // until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDetailItemShortNewsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_detail_item_short_news_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleDetailItemShortNewsTitleBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, and casting null succeeds, so without this check a
        // null view would yield a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        EmojiAppCompatTextView titleText = (EmojiAppCompatTextView) rootView;

        return new ModuleDetailItemShortNewsTitleBinding((EmojiAppCompatTextView) rootView, titleText);
    }
}
