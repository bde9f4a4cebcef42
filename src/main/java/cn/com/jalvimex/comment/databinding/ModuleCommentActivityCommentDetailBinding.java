/*
 * Binds the comment-detail screen layout to typed fields. Both inflate overloads load
 * module_comment_activity_comment_detail and pass the root to bind. bind looks up the load
 * placeholder, the comment list and the two text views by id, then builds one immutable holder.
 * contentLayout is not looked up by id: bind casts the root itself, so contentLayout and getRoot()
 * return the same ConstraintLayout. If a required child is missing, binding stops with a
 * NullPointerException that names that view's resource.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.comment.R;

import com.selrovel.core.ui.widget.CommonLoadPlaceholder;

public final class ModuleCommentActivityCommentDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind fills it by casting the root rather than by
     * an id lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CommonLoadPlaceholder loadPlaceholder;

    @NonNull
    public final RecyclerView rvComment;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, and only after each of the four child lookups has found its view.
     */
    private ModuleCommentActivityCommentDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull CommonLoadPlaceholder loadPlaceholder,
            @NonNull RecyclerView rvComment,
            @NonNull TextView tvComment,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.loadPlaceholder = loadPlaceholder;
        this.rvComment = rvComment;
        this.tvComment = tvComment;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleCommentActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleCommentActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_comment_activity_comment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleCommentActivityCommentDetailBinding bind(@NonNull View rootView) {
    // The layout's root must be a ConstraintLayout; otherwise this cast throws ClassCastException
    // before any child lookup runs.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Each lookup stores its id here first, so that after a break the code below the block knows
      // which view was missing.
      int id;
    // A null lookup breaks out of this labeled block and skips the remaining lookups; the return
    // inside is reached only when all four views exist.
    missingId: {
        id = R.id.load_placeholder;
        CommonLoadPlaceholder loadPlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (loadPlaceholder == null) {
                break missingId;
            }

        id = R.id.rv_comment;
        RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
        if (rvComment == null) {
                break missingId;
            }

        id = R.id.tv_comment;
        TextView tvComment = ViewBindings.findChildViewById(rootView, id);
        if (tvComment == null) {
                break missingId;
            }

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
                break missingId;
            }

        return new ModuleCommentActivityCommentDetailBinding(
                (ConstraintLayout) rootView,
          contentLayout,
                loadPlaceholder,
                rvComment,
                tvComment,
                tvTitle
        );
    }
        // Reached only through a break. getResourceName turns the int id into a name of the form
        // package:type/entry; for example, a missing rv_comment yields a message ending in
        // id/rv_comment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
