/*
 * Wraps the single-image holder layout and exposes its five child views as typed final fields.
 * Both inflate overloads end in bind, and bind can also be called on a view that is already
 * inflated. bind looks up each child once and passes them, with the ConstraintLayout root, to the
 * private constructor. The fields never change after that, so holding the binding saves repeated
 * view searches.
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

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailVideoSingleImageHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dotImage;

  @NonNull
  public final ImageView singleImage;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView timeText;

  /**
   * The declared type matters: findChildViewById returns the view cast to this field's type, so a
   * view with the tv_title id of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final ReadMoreTextView titleText;

  private ModuleDetailVideoSingleImageHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dotImage, @NonNull ImageView singleImage, @NonNull View lineView,
      @NonNull TextView timeText, @NonNull ReadMoreTextView titleText) {
    this.rootView = rootView;
    this.dotImage = dotImage;
    this.singleImage = singleImage;
    this.lineView = lineView;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailVideoSingleImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailVideoSingleImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while attaching is left to the next step. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_detail_video_single_image_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailVideoSingleImageHolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if ivDot is found but ivSingleImg is not, id still holds R.id.ivSingleImg when the
    // break leaves the block. The message then names that id, and line, tv_time and tv_title are
    // never searched.
    missingId: {
      id = R.id.ivDot;
      ImageView dotImage = ViewBindings.findChildViewById(rootView, id);
      if (dotImage == null) {
        break missingId;
      }

      id = R.id.ivSingleImg;
      ImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ReadMoreTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ModuleDetailVideoSingleImageHolderBinding((ConstraintLayout) rootView, dotImage,
          singleImage, lineView, timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
