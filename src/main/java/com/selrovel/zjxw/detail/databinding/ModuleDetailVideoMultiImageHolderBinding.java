/*
 * Binds the multi-image holder layout to typed fields: a ConstraintLayout root with a dot, a line,
 * an image list, a time text and an expandable title. Both inflate overloads end in bind, which
 * searches for the five views by ID in that order. It builds the binding only when all five exist;
 * otherwise it throws an exception naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailVideoMultiImageHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final TextView time;

  /**
   * Typed as ReadMoreTextView, so the view with ID tv_title must be that class or a subclass; any
   * other TextView would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ReadMoreTextView title;

  private ModuleDetailVideoMultiImageHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dot, @NonNull View line, @NonNull RecyclerView images,
      @NonNull TextView time, @NonNull ReadMoreTextView title) {
    this.rootView = rootView;
    this.dot = dot;
    this.line = line;
    this.images = images;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailVideoMultiImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailVideoMultiImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below attaches the root and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_video_multi_image_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailVideoMultiImageHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any type with ID line satisfies it.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_imgs;
      RecyclerView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // This is the last lookup. When it fails, id is R.id.tv_title and the message names that
      // resource even though the other four views were found.
      id = R.id.tv_title;
      ReadMoreTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ModuleDetailVideoMultiImageHolderBinding((ConstraintLayout) rootView, dot, line,
          images, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
