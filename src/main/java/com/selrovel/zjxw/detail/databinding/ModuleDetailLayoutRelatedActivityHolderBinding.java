/*
 * Binds the related-activity layout: a ConstraintLayout root with two images, two text views and a
 * divider view. Callers inflate it either detached or attached to a parent. Either way the root
 * goes through bind, which finds each child by id and throws a NullPointerException naming the
 * first id that is absent.
 */
package com.selrovel.zjxw.detail.databinding;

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

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailLayoutRelatedActivityHolderBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so this field is only ever set for roots of that
   * type. Any other type throws a ClassCastException after the lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActivityPic;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvRelatedActivityName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private ModuleDetailLayoutRelatedActivityHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActivityPic, @NonNull ImageView ivLogo,
      @NonNull TextView tvRelatedActivityName, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivActivityPic = ivActivityPic;
    this.ivLogo = ivLogo;
    this.tvRelatedActivityName = tvRelatedActivityName;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutRelatedActivityHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLayoutRelatedActivityHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. It is attached separately
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_layout_related_activity_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLayoutRelatedActivityHolderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view, and
    // the ids after it are never checked. The search covers views below rootView, not rootView
    // itself.
    missingId: {
      id = R.id.iv_activity_pic;
      ImageView ivActivityPic = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPic == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_related_activity_name;
      TextView tvRelatedActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedActivityName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Only reached once all five lookups succeed.
      return new ModuleDetailLayoutRelatedActivityHolderBinding((ConstraintLayout) rootView,
          ivActivityPic, ivLogo, tvRelatedActivityName, tvTitle, viewDivider);
    }
    // Resolves the id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
