/*
 * Binds the AI daily paper dialog layout: a ConstraintLayout root holding two nested
 * ConstraintLayouts, three image views, a RecyclerView, three text views and a divider. bind
 * resolves all ten children by id in a fixed order. It returns the binding only when every one
 * exists, and otherwise throws a NullPointerException that names the first missing id. inflate
 * always goes through bind, so the same checks apply whether the layout is newly inflated or
 * already in place.
 */
package zjol.com.cn.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.launcher.R;

/**
 * AI日报弹窗布局
 */
public final class ModuleLauncherDialogAiDailyPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Unlike the root, this and containerLayout are found by id below the root, so they are child
   * views and not the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final View dividerView;

  private ModuleLauncherDialogAiDailyPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView closeImage, @NonNull ImageView logoImage, @NonNull ImageView moreImage,
      @NonNull RecyclerView newsList, @NonNull TextView dayText, @NonNull TextView monthText,
      @NonNull TextView weekText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.logoImage = logoImage;
    this.moreImage = moreImage;
    this.newsList = newsList;
    this.dayText = dayText;
    this.monthText = monthText;
    this.weekText = weekText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLauncherDialogAiDailyPaperBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLauncherDialogAiDailyPaperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's own root rather than parent, which
    // bind then casts.
    View root = inflater.inflate(R.layout.module_launcher_dialog_ai_daily_paper, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLauncherDialogAiDailyPaperBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.cl_container;
      // First of ten lookups in sequence; a null result leaves the block at once, so later ids are
      // never searched.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.rv_news;
      // Required like every other child; the layout has no optional view, so a layout variant
      // without this list fails in bind.
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root's type is checked only here, after all lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      return new ModuleLauncherDialogAiDailyPaperBinding((ConstraintLayout) rootView,
          containerLayout, contentLayout, closeImage, logoImage, moreImage, newsList, dayText,
          monthText, weekText, dividerView);
    }
    // Turns the int left in id into its package:type/entry name; if only the week text is absent,
    // the message names the tv_week resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
