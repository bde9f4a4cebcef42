/*
 * Binds the module_biz_core_holder_read_prefer_item layout to typed fields: a ConstraintLayout
 * root with a name TextView and a status ImageView. The container field is not a separate child;
 * it is the root itself, so only two lookups can fail. The inflate overloads build the view tree
 * and delegate to bind, which returns a binding or throws naming the first missing id.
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

public final class ModuleBizCoreHolderReadPreferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout moduleBizReadPreferItemContainer;

  @NonNull
  public final TextView moduleBizReadPreferName;

  @NonNull
  public final ImageView moduleBizReadPreferStatus;

  private ModuleBizCoreHolderReadPreferItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout moduleBizReadPreferItemContainer,
      @NonNull TextView moduleBizReadPreferName, @NonNull ImageView moduleBizReadPreferStatus) {
    this.rootView = rootView;
    this.moduleBizReadPreferItemContainer = moduleBizReadPreferItemContainer;
    this.moduleBizReadPreferName = moduleBizReadPreferName;
    this.moduleBizReadPreferStatus = moduleBizReadPreferStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizCoreHolderReadPreferItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizCoreHolderReadPreferItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. When attachToParent is true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_core_holder_read_prefer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizCoreHolderReadPreferItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The container is the root, so it needs no lookup or null check. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any id is checked.
      ConstraintLayout moduleBizReadPreferItemContainer = (ConstraintLayout) rootView;

      // id is first assigned here, and each break below comes after an assignment. So on the error
      // path, id always holds the lookup that failed.
      id = R.id.module_biz_read_prefer_name;
      TextView moduleBizReadPreferName = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizReadPreferName == null) {
        break missingId;
      }

      // Checked after the name. If both views are missing, only module_biz_read_prefer_name is
      // reported.
      id = R.id.module_biz_read_prefer_status;
      ImageView moduleBizReadPreferStatus = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizReadPreferStatus == null) {
        break missingId;
      }

      return new ModuleBizCoreHolderReadPreferItemBinding((ConstraintLayout) rootView,
          moduleBizReadPreferItemContainer, moduleBizReadPreferName, moduleBizReadPreferStatus);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
