/*
 * Wraps the image screen's top bar layout, exposing the back and share buttons, a title text and
 * the root frame as a typed holder. inflate produces the root view and defers to bind, which finds
 * the buttons and title by ID and reports the first missing one through a NullPointerException.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailImageLayoutTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * Refers to the same FrameLayout as rootLayout; bind takes it from the root view rather than
   * from a lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  private ModuleDetailImageLayoutTopBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView backButton, @NonNull ImageView shareButton,
      @NonNull FrameLayout container, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleDetailImageLayoutTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailImageLayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflation keeps the return value as the layout root, which bind needs;
    // parent, if any, only provides layout params.
    View root = inflater.inflate(R.layout.module_detail_image_layout_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailImageLayoutTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Casting the root needs no ID lookup, so this step can never trigger the missing-view
      // report, though a non-FrameLayout root throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_top_bar_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ModuleDetailImageLayoutTopBinding((FrameLayout) rootView, backButton, shareButton,
          container, titleText);
    }
    // Here id is whichever lookup failed, for example tv_top_bar_title when only the title is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
