/*
 * Binds a board-selection panel with a board list, an introduction text and a divider under a
 * ConstraintLayout root. inflate builds the tree from module_biz_view_stub_select_board and calls
 * bind. bind looks up the three children in order and takes the panel field from the root itself.
 * A missing child throws with its resource name before any cast of the root.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizViewStubSelectBoardBinding implements ViewBinding {
  /**
   * Holds the root of the panel as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBoard;

  @NonNull
  public final TextView tvBoardIntroduction;

  @NonNull
  public final View viewBoardDivider;

  /**
   * Same object as rootView. It is filled from a cast of the root, not found by id.
   */
  @NonNull
  public final ConstraintLayout vsSelectBoard;

  private ModuleBizViewStubSelectBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBoard, @NonNull TextView tvBoardIntroduction,
      @NonNull View viewBoardDivider, @NonNull ConstraintLayout vsSelectBoard) {
    this.rootView = rootView;
    this.rvBoard = rvBoard;
    this.tvBoardIntroduction = tvBoardIntroduction;
    this.viewBoardDivider = viewBoardDivider;
    this.vsSelectBoard = vsSelectBoard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizViewStubSelectBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizViewStubSelectBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params only. The addView below does the attach and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.module_biz_view_stub_select_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizViewStubSelectBoardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_board;
      // The list is returned without an adapter or layout manager being set here.
      RecyclerView rvBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvBoard == null) {
        break missingId;
      }

      id = R.id.tv_board_introduction;
      TextView tvBoardIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardIntroduction == null) {
        break missingId;
      }

      id = R.id.view_board_divider;
      // Retrieved as a plain View, so any view type with this id is accepted.
      View viewBoardDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBoardDivider == null) {
        break missingId;
      }

      // The cast follows the three lookups. A root that is not a ConstraintLayout fails only once
      // all children are found, and a missing child is reported first.
      ConstraintLayout vsSelectBoard = (ConstraintLayout) rootView;

      return new ModuleBizViewStubSelectBoardBinding((ConstraintLayout) rootView, rvBoard,
          tvBoardIntroduction, viewBoardDivider, vsSelectBoard);
    }
    // id holds the last id assigned before the break. For example, if the list is found but the
    // introduction is not, the message names tv_board_introduction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
