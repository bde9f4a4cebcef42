/*
 * Wraps the inflated share-holder layout, whose root must be a ConstraintLayout, and exposes its
 * one share ImageView as a field. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks the image up by id and builds the binding, so it is also the entry point when
 * the view already exists.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailItemNewsPaperFlatShareHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shareImage;

  private ModuleDetailItemNewsPaperFlatShareHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shareImage) {
    this.rootView = rootView;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFlatShareHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFlatShareHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so inflate returns the layout's own root rather than
    // parent, which is what bind needs. A given parent only lets the inflater build layout params,
    // and attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.module_detail_item_news_paper_flat_share_holder, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFlatShareHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.module_detail_zwb_flat_share;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      return new ModuleDetailItemNewsPaperFlatShareHolderBinding((ConstraintLayout) rootView,
          shareImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
