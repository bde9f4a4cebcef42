/*
 * Binds the square picture recommendation layout: an image plus two decorator views, all required,
 * under a ConstraintLayout root. inflate creates the tree and delegates to bind, which looks up
 * the three views in a fixed order and stops at the first one missing.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

/**
 *  正方形
 */
public final class ModuleListLayoutItemPicRecommendSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Declared as a plain View, so any view type with the first decorator ID satisfies the lookup,
   * and only base View methods are available through this field.
   */
  @NonNull
  public final View decoratorFirst;

  @NonNull
  public final View decoratorSecond;

  private ModuleListLayoutItemPicRecommendSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull View decoratorFirst, @NonNull View decoratorSecond) {
    this.rootView = rootView;
    this.image = image;
    this.decoratorFirst = decoratorFirst;
    this.decoratorSecond = decoratorSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutItemPicRecommendSquareBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutItemPicRecommendSquareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation, but attaching happens only through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_layout_item_pic_recommend_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutItemPicRecommendSquareBinding bind(@NonNull View rootView) {
    // Lookups run image, first decorator, second decorator; because id is overwritten just before
    // each search, the error names the earliest missing view even when several are absent.
    int id;
    missingId: {
      id = R.id.ivPic;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.module_list_decorator_1;
      View decoratorFirst = ViewBindings.findChildViewById(rootView, id);
      if (decoratorFirst == null) {
        break missingId;
      }

      id = R.id.module_list_decorator_2;
      View decoratorSecond = ViewBindings.findChildViewById(rootView, id);
      if (decoratorSecond == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // three lookups have succeeded.
      return new ModuleListLayoutItemPicRecommendSquareBinding((ConstraintLayout) rootView, image,
          decoratorFirst, decoratorSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
