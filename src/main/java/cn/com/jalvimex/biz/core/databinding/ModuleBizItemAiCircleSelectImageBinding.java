/*
 * Binds the selectable image item, a cover image plus a delete icon and its container under a
 * ConstraintLayout root. inflate delegates to bind, which finds the three ids in order and throws,
 * naming the first absent one; otherwise it returns a binding whose fields are all non-null.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizItemAiCircleSelectImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View btnDeleteContainer;

  @NonNull
  public final ImageView imgCover;

  private ModuleBizItemAiCircleSelectImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull View btnDeleteContainer,
      @NonNull ImageView imgCover) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDeleteContainer = btnDeleteContainer;
    this.imgCover = imgCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizItemAiCircleSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizItemAiCircleSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies matching layout parameters.
    View root = inflater.inflate(R.layout.module_biz_item_ai_circle_select_image, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizItemAiCircleSelectImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so the break carries out the failing id. For example, with
    // btnDelete present but btnDeleteContainer absent, id stays at R.id.btnDeleteContainer, and
    // imgCover is never searched.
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
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // All three views were found here. The cast requires a ConstraintLayout root, or it throws
      // ClassCastException.
      return new ModuleBizItemAiCircleSelectImageBinding((ConstraintLayout) rootView, btnDelete,
          btnDeleteContainer, imgCover);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
