/*
 * Wraps the flat newspaper header layout, exposing a picture, subtitle and title under a
 * ConstraintLayout root. Both inflate overloads lead to bind, which resolves the three views by ID
 * in the order picture, subtitle, title and stops at the first failure. Only a fully resolved
 * lookup produces a holder, so callers get either all non-null views or a NullPointerException
 * carrying the missing resource name.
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

public final class ModuleDetailItemNewsPaperFlatHeaderHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ModuleDetailItemNewsPaperFlatHeaderHolderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView picImage, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.picImage = picImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFlatHeaderHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFlatHeaderHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the header root is returned; a parent passed in shapes layout
    // params only.
    View root = inflater.inflate(R.layout.module_detail_item_news_paper_flat_header_holder, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when true, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFlatHeaderHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.module_detail_flat_header_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.module_detail_flat_header_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.module_detail_flat_header_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new ModuleDetailItemNewsPaperFlatHeaderHolderBinding((ConstraintLayout) rootView,
          picImage, subtitleText, titleText);
    }
    // For a layout missing both subtitle and title, id holds the subtitle's ID, since that lookup
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
