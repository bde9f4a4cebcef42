/*
 * Gives typed access to an album row whose ConstraintLayout root contains a picture, a selection
 * marker, a count label and a name label. Either inflate overload creates the row and hands its
 * root to bind. bind locates the four children by id in declaration order and stops at the first
 * one it cannot find, reporting that id by name. A binding is created only when all four are
 * present.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutAlbumHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView moduleBizIvSelected;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ModuleBizLayoutAlbumHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull ImageView moduleBizIvSelected, @NonNull TextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.moduleBizIvSelected = moduleBizIvSelected;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutAlbumHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutAlbumHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params at this point; attaching is a separate
    // step so that bind always gets the row root.
    View root = inflater.inflate(R.layout.module_biz_layout_album_holder, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and fails with NullPointerException if parent is
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutAlbumHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if iv exists but module_biz_iv_selected does not, id is module_biz_iv_selected
      // when the block is left, and the message names that id, not the later tv_count or tv_name.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_selected;
      ImageView moduleBizIvSelected = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvSelected == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ModuleBizLayoutAlbumHolderBinding((ConstraintLayout) rootView, iv,
          moduleBizIvSelected, tvCount, tvName);
    }
    // Runs only after a break, when id is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
