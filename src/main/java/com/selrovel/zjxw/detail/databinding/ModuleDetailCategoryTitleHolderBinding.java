/*
 * Binds the module_detail_category_title_holder layout, whose root must be a ConstraintLayout, to
 * two typed children: an indicator View and a TextView. inflate inflates the layout detached,
 * optionally adds it to parent, and hands the root to bind, which throws if either child id is
 * absent.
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

public final class ModuleDetailCategoryTitleHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view class is accepted under this id.
   */
  @NonNull
  public final View moduleDetailViewIndicator;

  @NonNull
  public final TextView tvRelated;

  private ModuleDetailCategoryTitleHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View moduleDetailViewIndicator, @NonNull TextView tvRelated) {
    this.rootView = rootView;
    this.moduleDetailViewIndicator = moduleDetailViewIndicator;
    this.tvRelated = tvRelated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailCategoryTitleHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailCategoryTitleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_category_title_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailCategoryTitleHolderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the missing view. The indicator is checked
    // first, so if both children are absent, its id is the one reported.
    missingId: {
      id = R.id.module_detail_view_indicator;
      View moduleDetailViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailViewIndicator == null) {
        break missingId;
      }

      id = R.id.tv_related;
      TextView tvRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvRelated == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong class fails with
      // ClassCastException rather than the missing-view error.
      return new ModuleDetailCategoryTitleHolderBinding((ConstraintLayout) rootView,
          moduleDetailViewIndicator, tvRelated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
