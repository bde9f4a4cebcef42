/*
 * Binds the AI-comment guide layout, a ConstraintLayout root with no child fields. inflate loads
 * module_comment_guide_ai_comment, and bind only null-checks and casts the root.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.comment.R;

public final class ModuleCommentGuideAiCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ModuleCommentGuideAiCommentBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleCommentGuideAiCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleCommentGuideAiCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_comment_guide_ai_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleCommentGuideAiCommentBinding bind(@NonNull View rootView) {
        // This is the only null guard, since there are no child lookups; a null root throws
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new ModuleCommentGuideAiCommentBinding((ConstraintLayout) rootView);
    }
}
