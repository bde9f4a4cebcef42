/*
 * Binds one row of the report-reason list, a selector image and a reason text inside a
 * ConstraintLayout root. inflate creates the row and adds it to the parent if asked. bind resolves
 * both children and throws with the missing id's resource name when either is absent.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.comment.R;

public final class ModuleCommentReportCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selector;

  @NonNull
  public final TextView reportReason;

  /**
   * Private, so a binding exists only after bind has found both children non-null.
   */
  private ModuleCommentReportCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selector, @NonNull TextView reportReason) {
    this.rootView = rootView;
    this.selector = selector;
    this.reportReason = reportReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentReportCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentReportCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row's own root; the parent is used only for layout params
    // until the explicit addView below.
    View root = inflater.inflate(R.layout.module_comment_report_comment_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentReportCommentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The selector is checked before the reason text, so a row missing both reports the selector
    // id.
    missingId: {
      id = R.id.module_comment_iv_selector;
      ImageView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.module_comment_tv_report_reason;
      TextView reportReason = ViewBindings.findChildViewById(rootView, id);
      if (reportReason == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ModuleCommentReportCommentItemBinding((ConstraintLayout) rootView, selector,
          reportReason);
    }
    // id still holds the child lookup that returned null, because each break happens right after
    // its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
