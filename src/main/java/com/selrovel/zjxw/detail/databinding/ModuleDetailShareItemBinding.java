/*
 * Binds the share item layout, a ConstraintLayout root with an image and a name text, to typed
 * fields. Either inflate overload inflates the layout and calls bind. bind finds each child by ID
 * in a fixed order and builds the binding, or throws for the first ID it cannot find.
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

public final class ModuleDetailShareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView shareName;

  private ModuleDetailShareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shareImage, @NonNull TextView shareName) {
    this.rootView = rootView;
    this.shareImage = shareImage;
    this.shareName = shareName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it. Attaching is left to the
    // addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailShareItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it pointing at the view being searched for. If the
      // image is found but the name text is not, the message names the tv_share_name resource.
      id = R.id.tv_share_name;
      TextView shareName = ViewBindings.findChildViewById(rootView, id);
      if (shareName == null) {
        break missingId;
      }

      return new ModuleDetailShareItemBinding((ConstraintLayout) rootView, shareImage, shareName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
