/*
 * Binds module_me_banner_item_indicator, a layout whose whole content is its root view. No child
 * is looked up, so the binding only carries the root for getRoot.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.me.R;

public final class ModuleMeBannerItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ModuleMeBannerItemIndicatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeBannerItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeBannerItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately, so bind receives the
    // inflated view and not the parent.
    View root = inflater.inflate(R.layout.module_me_banner_item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeBannerItemIndicatorBinding bind(@NonNull View rootView) {
    // This throws a NullPointerException with the message "rootView" right away instead of
    // building a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleMeBannerItemIndicatorBinding(rootView);
  }
}
