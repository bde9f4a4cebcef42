/*
 * Binds the reporter help detail layout, which holds back and more images, a custom bottom view,
 * an empty container, an error view and a RecyclerView, to typed fields. inflate always ends in
 * bind. bind resolves six children in a fixed order and stops at the first missing one, throwing
 * with its resource name. A returned holder always has every field non-null, and its fields are
 * never reassigned.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.ReporterHelpDetailBottomView;

/**
 * Holds references to the views of {@code module_detail_activity_reporter_help_detail}.
 */
public final class ModuleDetailActivityReporterHelpDetailBinding implements ViewBinding {
  /**
   * This is the rootView passed to bind, cast to ConstraintLayout and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ReporterHelpDetailBottomView bottomView;

  /**
   * emptyContainer and errorView are both required here. Neither is created on demand, so each
   * must exist in the layout even when it is not shown.
   */
  @NonNull
  public final FrameLayout emptyContainer;

  /**
   * Typed as plain View, so the layout may use any widget class under this id.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private; the only caller is bind, after its checks have passed.
   */
  private ModuleDetailActivityReporterHelpDetailBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView backImage, @NonNull ImageView moreImage,
      @NonNull ReporterHelpDetailBottomView bottomView, @NonNull FrameLayout emptyContainer,
      @NonNull View errorView, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.backImage = backImage;
    this.moreImage = moreImage;
    this.bottomView = bottomView;
    this.emptyContainer = emptyContainer;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailActivityReporterHelpDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached tree, with no parent used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailActivityReporterHelpDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, addView attaches the tree
    // afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.module_detail_activity_reporter_help_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailActivityReporterHelpDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup. For example, if only the recycler view is absent,
    // the first five checks pass and id is left at module_detail_reporter_help_detail_view.
    missingId: {
      id = R.id.module_detail_help_detail_back;
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.module_detail_help_detail_more;
      ImageView moreImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.module_detail_reporter_help_detail_bottom_container;
      ReporterHelpDetailBottomView bottomView =
          (ReporterHelpDetailBottomView) ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.module_detail_reporter_help_detail_empty_container;
      FrameLayout emptyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.module_detail_reporter_help_detail_error_view;
      // No cast is applied, so this check can fail only on a missing view and never on a type
      // mismatch.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.module_detail_reporter_help_detail_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ModuleDetailActivityReporterHelpDetailBinding((ConstraintLayout) rootView,
          backImage, moreImage, bottomView, emptyContainer, errorView, recyclerView);
    }
    // The int id is resolved to a resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
