/*
 * Wraps the avatar border layout: a ConstraintLayout root holding an arrow image, an avatar border
 * image and a title text. Both inflate overloads end in bind, which resolves the three children by
 * id and hands them to the private constructor. containerLayout is never looked up by id; it is
 * the root cast to ConstraintLayout. So containerLayout and getRoot() return the same object, and
 * changes made through either one affect the other.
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

public final class ModuleDetailViewStubAvatarBorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, set from the root in bind rather than found as a child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView avatarBorderImage;

  @NonNull
  public final TextView titleText;

  private ModuleDetailViewStubAvatarBorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView arrowImage,
      @NonNull ImageView avatarBorderImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.arrowImage = arrowImage;
    this.avatarBorderImage = avatarBorderImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailViewStubAvatarBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailViewStubAvatarBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent=true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.module_detail_view_stub_avatar_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailViewStubAvatarBorderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any child lookup. A root of another type therefore fails with
      // ClassCastException before any missing-view message can be built.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Example: if the arrow image is absent, the break leaves id at module_detail_iv_arrow. The
      // exception names that id, and the border image and title are not searched.
      id = R.id.module_detail_iv_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_avatar_border;
      ImageView avatarBorderImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorderImage == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as containerLayout.
      return new ModuleDetailViewStubAvatarBorderBinding((ConstraintLayout) rootView,
          containerLayout, arrowImage, avatarBorderImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
