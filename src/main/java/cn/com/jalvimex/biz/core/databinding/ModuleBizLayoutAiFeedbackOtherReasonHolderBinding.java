/*
 * Wraps a reason-row layout that adds an editable text field to the image and label, exposing all
 * three children of the ConstraintLayout root as typed final fields. Both inflate overloads end in
 * bind. bind resolves each child by id in a fixed order and either constructs the binding or
 * throws naming the first missing id, so a returned binding never has a null field.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutAiFeedbackOtherReasonHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivReason;

  @NonNull
  public final TextView tvReason;

  private ModuleBizLayoutAiFeedbackOtherReasonHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etReason, @NonNull ImageView ivReason, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.ivReason = ivReason;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutAiFeedbackOtherReasonHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutAiFeedbackOtherReasonHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root itself; the optional attach
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_layout_ai_feedback_other_reason_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutAiFeedbackOtherReasonHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both et_reason and iv_reason are absent, id still holds
      // et_reason at the break and the exception names et_reason.
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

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

      // Casting here throws ClassCastException if the root passed to bind is some other view type.
      return new ModuleBizLayoutAiFeedbackOtherReasonHolderBinding((ConstraintLayout) rootView,
          etReason, ivReason, tvReason);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message; the
    // failure is reported as a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
