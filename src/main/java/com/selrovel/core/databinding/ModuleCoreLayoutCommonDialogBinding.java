/*
 * View binding for a dialog layout. bind looks up seven child views by id under a ConstraintLayout
 * root and wraps them, and both inflate overloads inflate the layout and pass its root to bind.
 * Instances come only from bind, so every field refers to a view found in the layout, and the root
 * is the inflated view itself rather than any parent.
 */
package com.selrovel.core.databinding;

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

import com.selrovel.core.R;

public final class ModuleCoreLayoutCommonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View viewDialogDividerHorizontal;

  @NonNull
  public final View viewDialogDividerVertical;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private ModuleCoreLayoutCommonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull ImageView close,
      @NonNull TextView contentText, @NonNull TextView titleText,
      @NonNull View viewDialogDividerHorizontal, @NonNull View viewDialogDividerVertical) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.close = close;
    this.contentText = contentText;
    this.titleText = titleText;
    this.viewDialogDividerHorizontal = viewDialogDividerHorizontal;
    this.viewDialogDividerVertical = viewDialogDividerVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCoreLayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any parent during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreLayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than parent; it is then added by hand below.
    View root = inflater.inflate(R.layout.module_core_layout_common_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, otherwise addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCoreLayoutCommonDialogBinding bind(@NonNull View rootView) {
    // Looks each required child up in order; the first missing one is reported by its id.
    int id;
    // break missingId skips the return and falls to the error lines, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.btn_left;
      // findChildViewById searches below rootView, not rootView itself. The generic result is cast
      // to TextView on assignment, so a view of another type with this id throws
      // ClassCastException.
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.module_biz_common_dialog_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_common_dialog_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_common_dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.module_biz_view_common_dialog_divider_horizontal;
      View viewDialogDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogDividerHorizontal == null) {
        break missingId;
      }

      id = R.id.module_biz_view_common_dialog_divider_vertical;
      View viewDialogDividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogDividerVertical == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ModuleCoreLayoutCommonDialogBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          close, contentText, titleText, viewDialogDividerHorizontal, viewDialogDividerVertical);
    }
    // getResourceName turns the int id into its package:type/name text, so a missing btn_right is
    // reported by name instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
