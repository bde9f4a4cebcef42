/*
 * Wraps the root of the small rectangle empty item layout, which has no children the code needs,
 * so the binding exposes only that root.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.list.R;

public final class ModuleListRecommendUserContentSmallRectEmptyItemBinding implements ViewBinding {
  /**
   * Typed as plain View, so the layout's root may be any view class and bind performs no cast.
   */
  @NonNull
  private final View rootView;

  private ModuleListRecommendUserContentSmallRectEmptyItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendUserContentSmallRectEmptyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendUserContentSmallRectEmptyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_recommend_user_content_small_rect_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendUserContentSmallRectEmptyItemBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; it guards against a null root when the annotation is not
    // enforced, and nothing below rootView is looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleListRecommendUserContentSmallRectEmptyItemBinding(rootView);
  }
}
