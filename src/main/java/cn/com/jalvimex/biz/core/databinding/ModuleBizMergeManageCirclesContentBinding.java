/*
 * Binds a <merge/> layout that contributes three ConstraintLayout groups, each with an ImageView
 * and a TextView, named for change-board, remove and selected. The layout has no root of its own,
 * so inflate requires a parent, inflates the content straight into it and then binds that parent.
 * As a result, getRoot returns the caller's container and not a view from the layout. bind looks
 * up all nine ids in a fixed order and throws on the first one that is absent. The root is stored
 * without a cast, so the container may be any View type.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

/**
 * A view binding class for the <merge/> root layout file.
 */
public final class ModuleBizMergeManageCirclesContentBinding implements ViewBinding {
  /**
   * The container the merged views were added to; it is supplied by the caller and not created
   * here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout moduleBizClChangeBoard;

  @NonNull
  public final ConstraintLayout moduleBizClRemove;

  @NonNull
  public final ConstraintLayout moduleBizClSelected;

  @NonNull
  public final ImageView moduleBizIvChangeBoard;

  @NonNull
  public final ImageView moduleBizIvRemove;

  @NonNull
  public final ImageView moduleBizIvSelected;

  @NonNull
  public final TextView moduleBizTvChangeBoard;

  @NonNull
  public final TextView moduleBizTvRemove;

  @NonNull
  public final TextView moduleBizTvSelected;

  private ModuleBizMergeManageCirclesContentBinding(@NonNull View rootView,
      @NonNull ConstraintLayout moduleBizClChangeBoard,
      @NonNull ConstraintLayout moduleBizClRemove, @NonNull ConstraintLayout moduleBizClSelected,
      @NonNull ImageView moduleBizIvChangeBoard, @NonNull ImageView moduleBizIvRemove,
      @NonNull ImageView moduleBizIvSelected, @NonNull TextView moduleBizTvChangeBoard,
      @NonNull TextView moduleBizTvRemove, @NonNull TextView moduleBizTvSelected) {
    this.rootView = rootView;
    this.moduleBizClChangeBoard = moduleBizClChangeBoard;
    this.moduleBizClRemove = moduleBizClRemove;
    this.moduleBizClSelected = moduleBizClSelected;
    this.moduleBizIvChangeBoard = moduleBizIvChangeBoard;
    this.moduleBizIvRemove = moduleBizIvRemove;
    this.moduleBizIvSelected = moduleBizIvSelected;
    this.moduleBizTvChangeBoard = moduleBizTvChangeBoard;
    this.moduleBizTvRemove = moduleBizTvRemove;
    this.moduleBizTvSelected = moduleBizTvSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload or attachToParent flag, because merged views cannot exist
   * without a container to join.
   */
  @NonNull
  public static ModuleBizMergeManageCirclesContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the merge content has nothing to attach to
    // without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the nine views are added to parent's
    // existing children instead of being wrapped in a new root.
    inflater.inflate(R.layout.module_biz_merge_manage_circles_content, parent);
    // Passing parent to bind means lookups search the container, and getRoot later returns that
    // same container.
    return bind(parent);
  }

  /**
   * rootView is kept as a plain View with no cast, so any container type is accepted; only the
   * nine children are checked.
   */
  @NonNull
  public static ModuleBizMergeManageCirclesContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups go groups first, then icons, then labels. If all three groups exist but
      // module_biz_iv_remove does not, id holds R.id.module_biz_iv_remove when the block breaks,
      // and that name appears in the message.
      id = R.id.module_biz_cl_change_board;
      ConstraintLayout moduleBizClChangeBoard = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizClChangeBoard == null) {
        break missingId;
      }

      id = R.id.module_biz_cl_remove;
      ConstraintLayout moduleBizClRemove = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizClRemove == null) {
        break missingId;
      }

      id = R.id.module_biz_cl_selected;
      ConstraintLayout moduleBizClSelected = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizClSelected == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_change_board;
      ImageView moduleBizIvChangeBoard = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvChangeBoard == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_remove;
      ImageView moduleBizIvRemove = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvRemove == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_selected;
      ImageView moduleBizIvSelected = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvSelected == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_change_board;
      TextView moduleBizTvChangeBoard = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvChangeBoard == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_remove;
      TextView moduleBizTvRemove = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvRemove == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_selected;
      TextView moduleBizTvSelected = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvSelected == null) {
        break missingId;
      }

      return new ModuleBizMergeManageCirclesContentBinding(rootView, moduleBizClChangeBoard,
          moduleBizClRemove, moduleBizClSelected, moduleBizIvChangeBoard, moduleBizIvRemove,
          moduleBizIvSelected, moduleBizTvChangeBoard, moduleBizTvRemove, moduleBizTvSelected);
    }
    // Reached only through a break, so id always names the lookup that returned null;
    // getResourceName expands it to the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
