/*
 * Binds the nine child views of the module_topic_item_manage_circles_board layout: two
 * ConstraintLayout groups, three ImageViews and four TextViews under a ConstraintLayout root.
 * inflate builds the tree and forwards its root to bind, or a caller passes an existing tree to
 * bind directly. bind resolves the nine ids one after another in field order, bailing out to a
 * single throw site at the first absent view; only when all nine are found does it cast the root
 * and construct the binding. The delete and edit groups are bound alongside, not instead of, the
 * iv_ and tv_ views with matching suffixes.
 */
package zjol.com.cn.topic.databinding;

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

import zjol.com.cn.topic.R;

public final class ModuleTopicItemManageCirclesBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout moduleTopicClDelete;

  @NonNull
  public final ConstraintLayout moduleTopicClEdit;

  @NonNull
  public final ImageView moduleTopicIvDelete;

  @NonNull
  public final ImageView moduleTopicIvEdit;

  @NonNull
  public final ImageView moduleTopicIvSort;

  @NonNull
  public final TextView moduleTopicTvBoardAdmin;

  @NonNull
  public final TextView moduleTopicTvBoardName;

  @NonNull
  public final TextView moduleTopicTvDelete;

  @NonNull
  public final TextView moduleTopicTvEdit;

  /**
   * Takes the root plus the nine children in the order bind resolves them; adding a view means
   * changing the field, this parameter list, the assignment and the call in bind together.
   */
  private ModuleTopicItemManageCirclesBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout moduleTopicClDelete, @NonNull ConstraintLayout moduleTopicClEdit,
      @NonNull ImageView moduleTopicIvDelete, @NonNull ImageView moduleTopicIvEdit,
      @NonNull ImageView moduleTopicIvSort, @NonNull TextView moduleTopicTvBoardAdmin,
      @NonNull TextView moduleTopicTvBoardName, @NonNull TextView moduleTopicTvDelete,
      @NonNull TextView moduleTopicTvEdit) {
    this.rootView = rootView;
    this.moduleTopicClDelete = moduleTopicClDelete;
    this.moduleTopicClEdit = moduleTopicClEdit;
    this.moduleTopicIvDelete = moduleTopicIvDelete;
    this.moduleTopicIvEdit = moduleTopicIvEdit;
    this.moduleTopicIvSort = moduleTopicIvSort;
    this.moduleTopicTvBoardAdmin = moduleTopicTvBoardAdmin;
    this.moduleTopicTvBoardName = moduleTopicTvBoardName;
    this.moduleTopicTvDelete = moduleTopicTvDelete;
    this.moduleTopicTvEdit = moduleTopicTvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTopicItemManageCirclesBoardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicItemManageCirclesBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; when attachToParent is true the addView below
    // dereferences it, so it must then be non-null.
    View root = inflater.inflate(R.layout.module_topic_item_manage_circles_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicItemManageCirclesBoardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // One labeled block covers all nine lookups, each failure breaking to the shared throw with id
    // left at the failing view. E.g. if only module_topic_tv_board_admin is absent, the first five
    // lookups succeed and the message names that id, while board_name, tv_delete and tv_edit are
    // never searched.
    missingId: {
      id = R.id.module_topic_cl_delete;
      // Typed as ConstraintLayout, so the layout must use that class or a subclass at this id or
      // the assignment throws ClassCastException.
      ConstraintLayout moduleTopicClDelete = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicClDelete == null) {
        break missingId;
      }

      id = R.id.module_topic_cl_edit;
      ConstraintLayout moduleTopicClEdit = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicClEdit == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_delete;
      ImageView moduleTopicIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicIvDelete == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_edit;
      ImageView moduleTopicIvEdit = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicIvEdit == null) {
        break missingId;
      }

      // iv_sort has no matching cl_ or tv_ view, yet it is just as required as the others.
      id = R.id.module_topic_iv_sort;
      ImageView moduleTopicIvSort = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicIvSort == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_board_admin;
      TextView moduleTopicTvBoardAdmin = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicTvBoardAdmin == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_board_name;
      TextView moduleTopicTvBoardName = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicTvBoardName == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_delete;
      TextView moduleTopicTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicTvDelete == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_edit;
      TextView moduleTopicTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicTvEdit == null) {
        break missingId;
      }

      // Reached only with all nine references non-null; the root type is checked by this cast,
      // after every lookup has already run.
      return new ModuleTopicItemManageCirclesBoardBinding((ConstraintLayout) rootView,
          moduleTopicClDelete, moduleTopicClEdit, moduleTopicIvDelete, moduleTopicIvEdit,
          moduleTopicIvSort, moduleTopicTvBoardAdmin, moduleTopicTvBoardName, moduleTopicTvDelete,
          moduleTopicTvEdit);
    }
    // The NullPointerException reports a layout and binding mismatch, not a null argument; the
    // message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
