/*
 * Holds the three child views of the finish-task dialog layout next to its ConstraintLayout root.
 * inflate creates the tree and hands the root to bind. bind resolves the message text, the close
 * image and the jump text by id, in that order. It returns a new instance or throws a
 * NullPointerException that names the id it could not find.
 */
package cn.com.jalvimex.biz.core.databinding;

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

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizDialogFinishTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moduleBizFinishTaskMsg;

  @NonNull
  public final ImageView moduleBizIvCloseDialog;

  @NonNull
  public final TextView moduleBizTvJumpActivity;

  /**
   * Private, so bind is the only way to build one, and every argument has been checked non-null
   * before it runs.
   */
  private ModuleBizDialogFinishTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moduleBizFinishTaskMsg, @NonNull ImageView moduleBizIvCloseDialog,
      @NonNull TextView moduleBizTvJumpActivity) {
    this.rootView = rootView;
    this.moduleBizFinishTaskMsg = moduleBizFinishTaskMsg;
    this.moduleBizIvCloseDialog = moduleBizIvCloseDialog;
    this.moduleBizTvJumpActivity = moduleBizTvJumpActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when asked. bind runs on that same
    // root either way.
    View root = inflater.inflate(R.layout.module_biz_dialog_finish_task, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogFinishTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Children are searched under rootView only, so an id that exists elsewhere in the window
      // but not in this tree still counts as missing.
      id = R.id.module_biz_finish_task_msg;
      TextView moduleBizFinishTaskMsg = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizFinishTaskMsg == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_close_dialog;
      ImageView moduleBizIvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvCloseDialog == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_jump_activity;
      TextView moduleBizTvJumpActivity = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvJumpActivity == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ModuleBizDialogFinishTaskBinding((ConstraintLayout) rootView,
          moduleBizFinishTaskMsg, moduleBizIvCloseDialog, moduleBizTvJumpActivity);
    }
    // id still holds the value from the lookup that failed, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
