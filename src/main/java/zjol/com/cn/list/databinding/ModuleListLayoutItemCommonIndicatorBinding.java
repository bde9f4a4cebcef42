/*
 * Wraps the common indicator item layout, which exposes no child views, so the binding holds only
 * its root; inflate builds the view tree and bind wraps whatever root it is given.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.list.R;

public final class ModuleListLayoutItemCommonIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ModuleListLayoutItemCommonIndicatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutItemCommonIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutItemCommonIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout parameters and attached afterwards with
    // addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_layout_item_common_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutItemCommonIndicatorBinding bind(@NonNull View rootView) {
    // bind does no lookups or casts, so a null root is the only input it rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleListLayoutItemCommonIndicatorBinding(rootView);
  }
}
