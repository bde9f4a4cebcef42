/*
 * Binds the empty reply layout, which has no bound children, so the binding only wraps its
 * ConstraintLayout root.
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

public final class ModuleCommentItemReporterHelpReplyEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModuleCommentItemReporterHelpReplyEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentItemReporterHelpReplyEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentItemReporterHelpReplyEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching keeps its layout params on the root while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.module_comment_item_reporter_help_reply_empty, parent, false);
    // addView is called on parent here, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentItemReporterHelpReplyEmptyBinding bind(@NonNull View rootView) {
    // The only check bind makes apart from the cast below, which throws ClassCastException if the
    // root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleCommentItemReporterHelpReplyEmptyBinding((ConstraintLayout) rootView);
  }
}
