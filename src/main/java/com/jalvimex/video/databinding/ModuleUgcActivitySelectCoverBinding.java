/*
 * Gives typed access to the views of the module_ugc_activity_select_cover layout. The inflate
 * overloads build the view tree and hand its root to bind, which resolves fifteen child views by
 * id and builds the holder through the private constructor. The layout field is not searched for:
 * it is the root itself cast to ConstraintLayout, so layout and getRoot return the same object.
 * bind either returns an object with every field set or throws, naming the first id it could not
 * find.
 */
package com.jalvimex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvimex.video.R;
import com.jalvimex.video.widget.CropCoverLayout;
import com.jalvimex.video.widget.SelectCoverView;

public final class ModuleUgcActivitySelectCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because both are assigned from the single root passed to
   * bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final SelectCoverView coverView;

  @NonNull
  public final CropCoverLayout cropLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LottieAnimationView ivGuide;

  @NonNull
  public final RecyclerView rvCover;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCoverBorder;

  @NonNull
  public final View viewCoverMaskBottom;

  @NonNull
  public final View viewCoverMaskLeft;

  @NonNull
  public final View viewCoverMaskRight;

  @NonNull
  public final View viewCoverMaskTop;

  @NonNull
  public final View viewGuide;

  /**
   * Only bind calls this. It passes the same root twice, once as rootView and once as layout.
   */
  private ModuleUgcActivitySelectCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull SelectCoverView coverView,
      @NonNull CropCoverLayout cropLayout, @NonNull ImageView ivCancel,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivCover,
      @NonNull LottieAnimationView ivGuide, @NonNull RecyclerView rvCover,
      @NonNull TextView tvHint, @NonNull TextView tvTitle, @NonNull View viewCoverBorder,
      @NonNull View viewCoverMaskBottom, @NonNull View viewCoverMaskLeft,
      @NonNull View viewCoverMaskRight, @NonNull View viewCoverMaskTop, @NonNull View viewGuide) {
    this.rootView = rootView;
    this.layout = layout;
    this.coverView = coverView;
    this.cropLayout = cropLayout;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.ivCover = ivCover;
    this.ivGuide = ivGuide;
    this.rvCover = rvCover;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.viewCoverBorder = viewCoverBorder;
    this.viewCoverMaskBottom = viewCoverMaskBottom;
    this.viewCoverMaskLeft = viewCoverMaskLeft;
    this.viewCoverMaskRight = viewCoverMaskRight;
    this.viewCoverMaskTop = viewCoverMaskTop;
    this.viewGuide = viewGuide;
  }

  /**
   * Returns the root as bind received it, the same reference that the layout field holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUgcActivitySelectCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and without layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUgcActivitySelectCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachToParent is true, so that bind receives this
    // layout's root and not the parent. Attaching happens only through addView below.
    View root = inflater.inflate(R.layout.module_ugc_activity_select_cover, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUgcActivitySelectCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup below sets id first, so a break leaves id naming the first view, in this order,
    // that is absent.
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with a
      // ClassCastException before any id is searched. The root is never looked up by id, so it
      // cannot produce the missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.cover_view;
      // Searches below rootView for this id. The declared variable type decides the expected
      // class, and a view of another class with this id throws a ClassCastException here.
      SelectCoverView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.crop_layout;
      CropCoverLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      LottieAnimationView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.rv_cover;
      RecyclerView rvCover = ViewBindings.findChildViewById(rootView, id);
      if (rvCover == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_cover_border;
      View viewCoverBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverBorder == null) {
        break missingId;
      }

      id = R.id.view_cover_mask_bottom;
      View viewCoverMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverMaskBottom == null) {
        break missingId;
      }

      id = R.id.view_cover_mask_left;
      View viewCoverMaskLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverMaskLeft == null) {
        break missingId;
      }

      id = R.id.view_cover_mask_right;
      View viewCoverMaskRight = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverMaskRight == null) {
        break missingId;
      }

      id = R.id.view_cover_mask_top;
      View viewCoverMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverMaskTop == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      // rootView is cast again here, but it is the same object already held in layout, so this
      // cast cannot fail once the first one has passed.
      return new ModuleUgcActivitySelectCoverBinding((ConstraintLayout) rootView, layout, coverView,
          cropLayout, ivCancel, ivConfirm, ivCover, ivGuide, rvCover, tvHint, tvTitle,
          viewCoverBorder, viewCoverMaskBottom, viewCoverMaskLeft, viewCoverMaskRight,
          viewCoverMaskTop, viewGuide);
    }
    // Reached only by a break. The numeric id is converted to its resource name so the message
    // names the layout entry that does not match this class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
