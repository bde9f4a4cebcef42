/*
 * Binds the slide guide layout, a RelativeLayout root holding an animated guide image, to typed
 * fields. bind needs only one lookup, because the container field is the root view itself, so
 * rootView and container reference the same object.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailSlideGuideViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftSlideGuideAnim;

  @NonNull
  public final RelativeLayout container;

  private ModuleDetailSlideGuideViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftSlideGuideAnim, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.leftSlideGuideAnim = leftSlideGuideAnim;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailSlideGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailSlideGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; addView attaches it when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_slide_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailSlideGuideViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.module_detail_left_slide_guide_anim;
      ImageView leftSlideGuideAnim = ViewBindings.findChildViewById(rootView, id);
      // This is the only path to the throw: with the image absent, id still holds
      // module_detail_left_slide_guide_anim and the exception names that resource.
      if (leftSlideGuideAnim == null) {
        break missingId;
      }

      // The container is taken from the root rather than searched for by ID. This step cannot fail
      // for lack of a view; it only throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ModuleDetailSlideGuideViewBinding((RelativeLayout) rootView, leftSlideGuideAnim,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
