/*
 * Wraps the selected-board item layout, whose root is a single TextView, so there are no children
 * to look up. bind checks for null and casts, and moduleBizTvBoard and getRoot return the same
 * view.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutItemSelectedBoardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView moduleBizTvBoard;

  /**
   * Both arguments are the same view when called from bind.
   */
  private ModuleBizLayoutItemSelectedBoardBinding(@NonNull TextView rootView,
      @NonNull TextView moduleBizTvBoard) {
    this.rootView = rootView;
    this.moduleBizTvBoard = moduleBizTvBoard;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutItemSelectedBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutItemSelectedBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call, and the addView below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.module_biz_layout_item_selected_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutItemSelectedBoardBinding bind(@NonNull View rootView) {
    // With no id lookups, a null root and a wrong root type are the only ways bind can fail, so
    // there is no missing-view message here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView moduleBizTvBoard = (TextView) rootView;

    return new ModuleBizLayoutItemSelectedBoardBinding((TextView) rootView, moduleBizTvBoard);
  }
}
