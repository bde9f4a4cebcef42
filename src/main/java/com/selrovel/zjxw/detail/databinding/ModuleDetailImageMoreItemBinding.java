/*
 * Binds the "more" item layout for image details, pairing an image, a title text and the root
 * RelativeLayout in one holder. The inflate overloads create the root without attaching it and
 * pass it to bind. bind looks up the image and title by ID and throws a NullPointerException
 * naming the first one not found.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailImageMoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootLayout, taken from the root view by cast, not by ID.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  private ModuleDetailImageMoreItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView imageView, @NonNull RelativeLayout container,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleDetailImageMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailImageMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_detail_image_more_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailImageMoreItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup happens for the container, so it cannot be the missing view; a root of another
      // type fails the cast with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ModuleDetailImageMoreItemBinding((RelativeLayout) rootView, imageView, container,
          titleText);
    }
    // When iv_image is absent, the title lookup never runs, so the message names iv_image even if
    // the title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
