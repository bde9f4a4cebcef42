/*
 * Binds the recommend theme dialog layout: a ConstraintLayout root with two image views and two
 * plain views. Each inflate path ends in bind. bind looks up the four children by id in order and
 * either builds the binding or throws a NullPointerException naming the first id not found.
 */
package zjol.com.cn.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.launcher.R;

public final class ModuleLauncherDialogRecommendThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final ImageView themeTopImage;

  /**
   * Typed only as View, so the binding offers no widget-specific API for this view or
   * useThemeView.
   */
  @NonNull
  public final View closeThemeView;

  @NonNull
  public final View useThemeView;

  private ModuleLauncherDialogRecommendThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView themeImage, @NonNull ImageView themeTopImage,
      @NonNull View closeThemeView, @NonNull View useThemeView) {
    this.rootView = rootView;
    this.themeImage = themeImage;
    this.themeTopImage = themeTopImage;
    this.closeThemeView = closeThemeView;
    this.useThemeView = useThemeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLauncherDialogRecommendThemeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLauncherDialogRecommendThemeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, which bind casts; attaching is
    // done by hand afterwards.
    View root = inflater.inflate(R.layout.module_launcher_dialog_recommend_theme, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLauncherDialogRecommendThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.module_launcher_iv_theme;
      // Lookup order decides which id is reported: if both images are absent, only the theme
      // image's id appears in the message.
      ImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      id = R.id.module_launcher_iv_theme_top;
      ImageView themeTopImage = ViewBindings.findChildViewById(rootView, id);
      if (themeTopImage == null) {
        break missingId;
      }

      id = R.id.module_launcher_view_close_theme;
      View closeThemeView = ViewBindings.findChildViewById(rootView, id);
      if (closeThemeView == null) {
        break missingId;
      }

      id = R.id.module_launcher_view_use_theme;
      View useThemeView = ViewBindings.findChildViewById(rootView, id);
      if (useThemeView == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after all four children are found, so a
      // wrong root type throws ClassCastException here.
      return new ModuleLauncherDialogRecommendThemeBinding((ConstraintLayout) rootView, themeImage,
          themeTopImage, closeThemeView, useThemeView);
    }
    // Maps the failed int id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
