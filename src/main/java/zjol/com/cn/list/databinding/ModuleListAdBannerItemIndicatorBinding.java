/*
 * Binds the module_list_ad_banner_item_indicator layout, whose single root View is also the
 * indicator field. Because of that, bind needs no lookup or cast and accepts any View.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.list.R;

public final class ModuleListAdBannerItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final View indicator;

  private ModuleListAdBannerItemIndicatorBinding(@NonNull View root, @NonNull View indicator) {
    this.root = root;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ModuleListAdBannerItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListAdBannerItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the view only takes layout params from the parent; with true it is
    // also added to the parent, which then must not be null.
    View root = inflater.inflate(R.layout.module_list_ad_banner_item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListAdBannerItemIndicatorBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check turns a null argument into an
    // exception that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleListAdBannerItemIndicatorBinding(rootView, rootView);
  }
}
