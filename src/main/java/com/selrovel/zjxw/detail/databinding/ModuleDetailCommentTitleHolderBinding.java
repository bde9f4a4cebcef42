/*
 * Binds the module_detail_comment_title_holder layout, whose root must be a ConstraintLayout, to a
 * title TextView and an indicator View. inflate inflates the layout detached, optionally attaches
 * it to parent, and calls bind. bind resolves both children and throws with the resource name of
 * whichever is missing.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailCommentTitleHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moduleDetailTvTitle;

  /**
   * A plain View, so no particular widget class is required under this id.
   */
  @NonNull
  public final View moduleDetailViewIndicator;

  private ModuleDetailCommentTitleHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moduleDetailTvTitle, @NonNull View moduleDetailViewIndicator) {
    this.rootView = rootView;
    this.moduleDetailTvTitle = moduleDetailTvTitle;
    this.moduleDetailViewIndicator = moduleDetailViewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailCommentTitleHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailCommentTitleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_comment_title_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailCommentTitleHolderBinding bind(@NonNull View rootView) {
    int id;
    // Here the title is looked up before the indicator, so when both are absent,
    // module_detail_tv_title is reported.
    missingId: {
      id = R.id.module_detail_tv_title;
      TextView moduleDetailTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTvTitle == null) {
        break missingId;
      }

      id = R.id.module_detail_view_indicator;
      View moduleDetailViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailViewIndicator == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException after both children are found.
      return new ModuleDetailCommentTitleHolderBinding((ConstraintLayout) rootView,
          moduleDetailTvTitle, moduleDetailViewIndicator);
    }
    // Only a break reaches this point; the message carries the resource name of the first id not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
