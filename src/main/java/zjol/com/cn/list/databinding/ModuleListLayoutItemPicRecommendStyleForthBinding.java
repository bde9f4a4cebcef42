/*
 * Binds the fourth-style picture recommendation layout, which consists of a single ImageView that
 * serves as both the root and the image. inflate builds it and bind casts the given root, with no
 * lookups to fail.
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

public final class ModuleListLayoutItemPicRecommendStyleForthBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ModuleListLayoutItemPicRecommendStyleForthBinding(@NonNull ImageView rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutItemPicRecommendStyleForthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutItemPicRecommendStyleForthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated ImageView, not parent, because attaching is left to
    // addView; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_list_layout_item_pic_recommend_style_forth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutItemPicRecommendStyleForthBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields are set from one cast of the root, so any change made through image is a change
    // to the root; a root that is not an ImageView throws ClassCastException.
    ImageView rootView_ = (ImageView) rootView;
    ImageView image = (ImageView) rootView;

    return new ModuleListLayoutItemPicRecommendStyleForthBinding(rootView_, image);
  }
}
