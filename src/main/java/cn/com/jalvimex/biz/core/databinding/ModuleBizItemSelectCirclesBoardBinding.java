/*
 * Gives typed access to the module_biz_item_select_circles_board layout: a ConstraintLayout root
 * with ivSelectBoard and tvBoardName inside it. Inflating hands the new root to bind, which finds
 * both children by id, in that order, and keeps them in final fields. A missing id makes bind
 * throw a NullPointerException naming the first absent view.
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

public final class ModuleBizItemSelectCirclesBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectBoard;

  @NonNull
  public final TextView tvBoardName;

  private ModuleBizItemSelectCirclesBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectBoard, @NonNull TextView tvBoardName) {
    this.rootView = rootView;
    this.ivSelectBoard = ivSelectBoard;
    this.tvBoardName = tvBoardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizItemSelectCirclesBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizItemSelectCirclesBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_biz_item_select_circles_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizItemSelectCirclesBoardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_select_board;
      // The assignment casts the found view, so a view with this id that is not an ImageView
      // throws ClassCastException instead of being reported as missing.
      ImageView ivSelectBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBoard == null) {
        break missingId;
      }

      id = R.id.tv_board_name;
      TextView tvBoardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardName == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ModuleBizItemSelectCirclesBoardBinding((ConstraintLayout) rootView, ivSelectBoard,
          tvBoardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
