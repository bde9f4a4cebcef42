/*
 * Binds the no-comment list item, whose layout is a lone LinearLayout root with no child fields.
 * inflate loads module_comment_empty_item, and bind only checks and casts the root.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.comment.R;

/**
 * 无评论item.
 */
public final class ModuleCommentEmptyItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ModuleCommentEmptyItemBinding(
            @NonNull LinearLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleCommentEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleCommentEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_comment_empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleCommentEmptyItemBinding bind(@NonNull View rootView) {
        // No child lookups exist here, so this explicit check is the only null guard; a null root
        // throws NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new ModuleCommentEmptyItemBinding((LinearLayout) rootView);
    }
}
