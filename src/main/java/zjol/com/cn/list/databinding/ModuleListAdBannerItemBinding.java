/*
 * Binds the module_list_ad_banner_item layout, whose root is itself an ImageView, to a typed
 * holder. inflate creates the view and passes it to bind, which casts it and exposes that one
 * object as both root and banner.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.list.R;

public final class ModuleListAdBannerItemBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  @NonNull
  public final ImageView banner;

  private ModuleListAdBannerItemBinding(@NonNull ImageView root, @NonNull ImageView banner) {
    this.root = root;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ModuleListAdBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListAdBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params without
    // adding the view. The add happens below, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_list_ad_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListAdBannerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not an ImageView; no child lookup
    // is needed.
    ImageView banner = (ImageView) rootView;

    return new ModuleListAdBannerItemBinding((ImageView) rootView, banner);
  }
}
