/*
 * Binds the comment appeal dialog. The layout module_me_comment_appeal_dialog_fragment has a
 * ConstraintLayout root that holds an EditText for the appeal text, a submit TextView and a title
 * TextView. inflate loads the layout and passes the root to bind. bind finds the content, then
 * submit, then title, and throws at the first one missing. A returned binding therefore always has
 * all three views.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeCommentAppealDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final TextView titleView;

  private ModuleMeCommentAppealDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText contentInput, @NonNull TextView submitView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentInput = contentInput;
    this.submitView = submitView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeCommentAppealDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeCommentAppealDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done below, so bind gets the
    // dialog root rather than the parent.
    View root = inflater.inflate(R.layout.module_me_comment_appeal_dialog_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeCommentAppealDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.module_me_comment_appeal_content;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      // This is reached only if the content input was found. With the content and submit both
      // missing, the error names module_me_comment_appeal_content.
      id = R.id.module_me_comment_appeal_submit;
      TextView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      // The title is the last lookup, so a missing title is reported only when the input and
      // submit views are both present.
      id = R.id.module_me_comment_appeal_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than a missing-view error.
      return new ModuleMeCommentAppealDialogFragmentBinding((ConstraintLayout) rootView,
          contentInput, submitView, titleView);
    }
    // id names the failed lookup, for example R.id.module_me_comment_appeal_submit, and is turned
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
