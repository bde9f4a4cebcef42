/*
 * Holds typed references to six views of one inflated layout plus its ConstraintLayout root: four
 * text views and two image views. Both inflate overloads end in bind, and bind can also be called
 * directly on a view inflated elsewhere. Every id is looked up before the private constructor
 * runs, so an instance never exists with any of its fields unset. A missing id or a root of the
 * wrong type ends in an exception instead.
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

public final class ModuleBizFragmentCheckLocationDialogBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to ConstraintLayout; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moduleNewsDialogCurrentCity;

  @NonNull
  public final TextView moduleNewsDialogFinish;

  @NonNull
  public final TextView moduleNewsDialogSwitch;

  @NonNull
  public final ImageView moduleNewsIvCloseLocationDialog;

  @NonNull
  public final ImageView moduleNewsSwitchCityBg;

  @NonNull
  public final TextView moduleNewsTvLocationDialogTitle;

  /**
   * Private, so bind is the only path to an instance and the null checks always run first.
   */
  private ModuleBizFragmentCheckLocationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moduleNewsDialogCurrentCity, @NonNull TextView moduleNewsDialogFinish,
      @NonNull TextView moduleNewsDialogSwitch, @NonNull ImageView moduleNewsIvCloseLocationDialog,
      @NonNull ImageView moduleNewsSwitchCityBg, @NonNull TextView moduleNewsTvLocationDialogTitle) {
    this.rootView = rootView;
    this.moduleNewsDialogCurrentCity = moduleNewsDialogCurrentCity;
    this.moduleNewsDialogFinish = moduleNewsDialogFinish;
    this.moduleNewsDialogSwitch = moduleNewsDialogSwitch;
    this.moduleNewsIvCloseLocationDialog = moduleNewsIvCloseLocationDialog;
    this.moduleNewsSwitchCityBg = moduleNewsSwitchCityBg;
    this.moduleNewsTvLocationDialogTitle = moduleNewsTvLocationDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizFragmentCheckLocationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_ attributes have no container to build
    // LayoutParams from, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizFragmentCheckLocationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, even when attaching, so parent here only supplies
    // layout parameters; the attach step is done separately below.
    View root = inflater.inflate(R.layout.module_biz_fragment_check_location_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizFragmentCheckLocationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null; if both the finish and switch
      // views were missing, the message would name only module_news_dialog_finish.
      id = R.id.module_news_dialog_current_city;
      TextView moduleNewsDialogCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsDialogCurrentCity == null) {
        break missingId;
      }

      id = R.id.module_news_dialog_finish;
      TextView moduleNewsDialogFinish = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsDialogFinish == null) {
        break missingId;
      }

      id = R.id.module_news_dialog_switch;
      TextView moduleNewsDialogSwitch = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsDialogSwitch == null) {
        break missingId;
      }

      id = R.id.module_news_iv_close_location_dialog;
      ImageView moduleNewsIvCloseLocationDialog = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsIvCloseLocationDialog == null) {
        break missingId;
      }

      id = R.id.module_news_switch_city_bg;
      ImageView moduleNewsSwitchCityBg = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsSwitchCityBg == null) {
        break missingId;
      }

      id = R.id.module_news_tv_location_dialog_title;
      TextView moduleNewsTvLocationDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleNewsTvLocationDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // six ids were found.
      return new ModuleBizFragmentCheckLocationDialogBinding((ConstraintLayout) rootView,
          moduleNewsDialogCurrentCity, moduleNewsDialogFinish, moduleNewsDialogSwitch,
          moduleNewsIvCloseLocationDialog, moduleNewsSwitchCityBg, moduleNewsTvLocationDialogTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, and itself throws if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
