/*
 * Binds the big-image right-side picture recommendation layout, whose root must be a
 * ConstraintLayout holding one required image view. The inflate overloads create the view tree and
 * hand its root to bind. bind finds the image, or throws a NullPointerException naming the missing
 * ID if it is absent.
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
 * 大图-右边
 */
public final class ModuleListLayoutItemPicRecommendBigImageRightBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same ConstraintLayout instance
   * that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  private ModuleListLayoutItemPicRecommendBigImageRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutItemPicRecommendBigImageRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutItemPicRecommendBigImageRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters
    // while keeping the returned view the item root; parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_list_layout_item_pic_recommend_big_image_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutItemPicRecommendBigImageRightBinding bind(@NonNull View rootView) {
    // The labelled block has one exit to the error path, so a failed lookup skips construction and
    // falls through to report the resource name kept in id.
    int id;
    missingId: {
      id = R.id.ivPic;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ModuleListLayoutItemPicRecommendBigImageRightBinding((ConstraintLayout) rootView,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/name form of the ID, so the error points at
    // the exact layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
