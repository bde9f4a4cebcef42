/*
 * Wraps the dual-text top bar layout, whose root is a FitWindowsConstraintLayout, in typed
 * references. inflate creates it detached, optionally adds it to a parent, and hands the root to
 * bind. bind resolves six views by id and reuses the root itself as the title-bar field, so that
 * field needs no lookup and cannot be missing. Any missing child aborts binding with an exception
 * naming the first absent id.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

import com.obribex.view.fitsys.FitWindowsConstraintLayout;

public final class ModuleBizLayoutDualTextTopBarBinding implements ViewBinding {
  @NonNull
  private final FitWindowsConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBarBack;

  /**
   * The same object as rootView: bind assigns it from a cast of the root, so changes made through
   * either reference affect one view.
   */
  @NonNull
  public final FitWindowsConstraintLayout layoutTitleBar;

  @NonNull
  public final TextView moduleBizTopBarMenuTip;

  @NonNull
  public final LinearLayout moduleBizTopBarMenuTipContainer;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTopBarTitle;

  @NonNull
  public final View viewDivider;

  private ModuleBizLayoutDualTextTopBarBinding(@NonNull FitWindowsConstraintLayout rootView,
      @NonNull ImageView ivTopBarBack, @NonNull FitWindowsConstraintLayout layoutTitleBar,
      @NonNull TextView moduleBizTopBarMenuTip,
      @NonNull LinearLayout moduleBizTopBarMenuTipContainer, @NonNull TextView tvMenu,
      @NonNull TextView tvTopBarTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivTopBarBack = ivTopBarBack;
    this.layoutTitleBar = layoutTitleBar;
    this.moduleBizTopBarMenuTip = moduleBizTopBarMenuTip;
    this.moduleBizTopBarMenuTipContainer = moduleBizTopBarMenuTipContainer;
    this.tvMenu = tvMenu;
    this.tvTopBarTitle = tvTopBarTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FitWindowsConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutDualTextTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutDualTextTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the inflater returns the layout's own root. When
    // attachToParent is true, the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_layout_dual_text_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutDualTextTopBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the listed order; the first null one breaks out with id naming it, and no
    // later view is searched.
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      // The title bar is the root itself, taken by cast rather than found by id, so there is no id
      // to record and no null check. The cast throws ClassCastException if the root has some other
      // type, and this happens before the remaining lookups run.
      FitWindowsConstraintLayout layoutTitleBar = (FitWindowsConstraintLayout) rootView;

      id = R.id.module_biz_top_bar_menu_tip;
      TextView moduleBizTopBarMenuTip = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTopBarMenuTip == null) {
        break missingId;
      }

      id = R.id.module_biz_top_bar_menu_tip_container;
      LinearLayout moduleBizTopBarMenuTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTopBarMenuTipContainer == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the one above already succeeded.
      return new ModuleBizLayoutDualTextTopBarBinding((FitWindowsConstraintLayout) rootView,
          ivTopBarBack, layoutTitleBar, moduleBizTopBarMenuTip, moduleBizTopBarMenuTipContainer,
          tvMenu, tvTopBarTitle, viewDivider);
    }
    // Turns the recorded id into its resource name for the exception message, e.g. one ending in
    // ":id/tv_menu" when the menu text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
