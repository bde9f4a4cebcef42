/*
 * Gives typed access to an item layout with a RatioConstraintLayout root: a delete button with its
 * container, a cover ImageFilterView and a second image view. inflate builds the layout and calls
 * bind, which looks up the four children in order and throws with the first missing id.
 */
package zjol.com.cn.fashion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioConstraintLayout;

import zjol.com.cn.fashion.R;

public final class ModuleFashionLayoutItemSelectImageBinding implements ViewBinding {
  @NonNull
  private final RatioConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  /**
   * Declared only as View, so the binding accepts any view class under this id, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View btnDeleteContainer;

  @NonNull
  public final ImageFilterView imgCover;

  @NonNull
  public final ImageView moduleFashionIvVideo;

  private ModuleFashionLayoutItemSelectImageBinding(@NonNull RatioConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull View btnDeleteContainer,
      @NonNull ImageFilterView imgCover, @NonNull ImageView moduleFashionIvVideo) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDeleteContainer = btnDeleteContainer;
    this.imgCover = imgCover;
    this.moduleFashionIvVideo = moduleFashionIvVideo;
  }

  @Override
  @NonNull
  public RatioConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFashionLayoutItemSelectImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionLayoutItemSelectImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params, then added separately so the bound root stays
    // the item layout; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.module_fashion_layout_item_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionLayoutItemSelectImageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // The order is btnDelete, btnDeleteContainer, imgCover, module_fashion_iv_video; a missing
    // button is reported before a missing container.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDeleteContainer;
      View btnDeleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteContainer == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.module_fashion_iv_video;
      ImageView moduleFashionIvVideo = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionIvVideo == null) {
        break missingId;
      }

      // The root must be a RatioConstraintLayout, or this cast throws ClassCastException.
      return new ModuleFashionLayoutItemSelectImageBinding((RatioConstraintLayout) rootView,
          btnDelete, btnDeleteContainer, imgCover, moduleFashionIvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
