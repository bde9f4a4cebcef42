/*
 * Wraps a reason-row layout, whose root is a ConstraintLayout holding an image and a text view, in
 * an object with typed final fields for those two children. Both inflate overloads lead into bind.
 * bind looks up each child by id under the root, then either builds the binding or throws with the
 * name of the first id it could not find.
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

public final class ModuleBizLayoutAiFeedbackNormalReasonHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReason;

  @NonNull
  public final TextView tvReason;

  private ModuleBizLayoutAiFeedbackNormalReasonHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReason, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ivReason = ivReason;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutAiFeedbackNormalReasonHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutAiFeedbackNormalReasonHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; attaching is done separately below so that bind receives the inflated root
    // and not the parent.
    View root = inflater.inflate(R.layout.module_biz_layout_ai_feedback_normal_reason_holder, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; passing a null parent with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutAiFeedbackNormalReasonHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_reason;
      ImageView ivReason = ViewBindings.findChildViewById(rootView, id);
      if (ivReason == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ModuleBizLayoutAiFeedbackNormalReasonHolderBinding((ConstraintLayout) rootView,
          ivReason, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
