/*
 * Binds module_me_banner_item_layout, whose root is a single ImageView. The binding exposes that
 * view both as the root and as the image field. There are no child lookups, so bind throws only on
 * a null root or a root that is not an ImageView.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.me.R;

public final class ModuleMeBannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, because the layout is just the image.
   */
  @NonNull
  public final ImageView image;

  private ModuleMeBannerItemLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the image layout params suited to the
    // parent. The view is added by hand below, only if asked.
    View root = inflater.inflate(R.layout.module_me_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeBannerItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ImageView image = (ImageView) rootView;

    return new ModuleMeBannerItemLayoutBinding((ImageView) rootView, image);
  }
}
