/*
 * Binds the comment header layout, whose root is itself a TextView. getRoot() returns it typed as
 * TextView, so callers can set its text without a cast. inflate loads module_comment_header, and
 * bind null-checks and casts the root.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.comment.R;

public final class ModuleCommentHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ModuleCommentHeaderBinding(
            @NonNull TextView rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleCommentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_comment_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleCommentHeaderBinding bind(@NonNull View rootView) {
        // The only null guard here; a null root throws NullPointerException with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root must be a TextView, or this cast throws ClassCastException.
        return new ModuleCommentHeaderBinding((TextView) rootView);
    }
}
