/*
 * Connects the theme setting layout, whose root is a ConstraintLayout, to a global theme tip
 * container, its tip icon, and a RecyclerView of themes. The inflate overloads build the tree and
 * pass it to bind. bind requires all three children and constructs the holder only after each
 * lookup succeeds, throwing a NullPointerException named after the first missing id otherwise.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityThemeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This child has the same ConstraintLayout type as the root but is a separate view found by its
   * own id.
   */
  @NonNull
  public final ConstraintLayout globalThemeTipLayout;

  @NonNull
  public final ImageView globalThemeTipIcon;

  @NonNull
  public final RecyclerView themeList;

  private ModuleMeActivityThemeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout globalThemeTipLayout, @NonNull ImageView globalThemeTipIcon,
      @NonNull RecyclerView themeList) {
    this.rootView = rootView;
    this.globalThemeTipLayout = globalThemeTipLayout;
    this.globalThemeTipIcon = globalThemeTipIcon;
    this.themeList = themeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityThemeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityThemeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the check below, while a non-null parent still supplies the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.module_me_activity_theme_setting, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityThemeSettingBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // The checks run in order: tip container, tip icon, then list. The first one that is missing
      // ends the search.
      id = R.id.module_me_cl_global_theme_tip;
      ConstraintLayout globalThemeTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalThemeTipLayout == null) {
        break missingId;
      }

      id = R.id.module_me_iv_global_theme_tip;
      ImageView globalThemeTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (globalThemeTipIcon == null) {
        break missingId;
      }

      id = R.id.module_me_rv_theme;
      RecyclerView themeList = ViewBindings.findChildViewById(rootView, id);
      if (themeList == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws ClassCastException
      // after all three lookups pass.
      return new ModuleMeActivityThemeSettingBinding((ConstraintLayout) rootView,
          globalThemeTipLayout, globalThemeTipIcon, themeList);
    }
    // id still holds the failing id here. A missing list, for example, produces a name ending in
    // ":id/module_me_rv_theme".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
