/*
 * Binds the comment error list item, a LinearLayout root holding a retry text view. inflate loads
 * module_comment_error_item and passes the root to bind. bind finds retry by id, and a missing
 * retry view results in a NullPointerException naming its resource.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.comment.R;

/**
 * 评论错误条目.
 */
public final class ModuleCommentErrorItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView retry;

    /**
     * Called only from bind, after retry has been found.
     */
    private ModuleCommentErrorItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView retry
    ) {
        this.rootView = rootView;
        this.retry = retry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleCommentErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleCommentErrorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_comment_error_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleCommentErrorItemBinding bind(@NonNull View rootView) {
      // Holds the looked-up id, so the throw below can name it.
      int id;
    // With a single lookup, a break here always means retry was missing.
    missingId: {
        id = R.id.retry;
        TextView retry = ViewBindings.findChildViewById(rootView, id);
        if (retry == null) {
                break missingId;
            }

        return new ModuleCommentErrorItemBinding((LinearLayout) rootView, retry);
    }
        // Reached only when retry is absent; the message ends with the package:id/retry resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
