/*
 * View binding for a placeholder layout whose ids name loading, empty and error views, inflated
 * directly into a caller's ViewGroup. inflate attaches the layout's views to parent, then bind
 * locates eleven child views by id under it and keeps parent as the root, so getRoot hands back
 * the caller's own container. bind can also be called alone on any view that already contains
 * these ids.
 */
package com.selrovel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.core.R;

import java.util.Objects;

public final class ModuleCoreLayoutLoadPlaceholderBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind; the binding does not
   * create it.
   */
  @NonNull
  private final View rootView;

  /**
   * The only ConstraintLayout bound here; the other ten fields are ImageViews and TextViews, each
   * of which must be found somewhere below the root.
   */
  @NonNull
  public final ConstraintLayout moduleCoreCpClError;

  @NonNull
  public final ImageView moduleCoreCpIvBack;

  @NonNull
  public final ImageView moduleCoreCpIvEmpty;

  @NonNull
  public final ImageView moduleCoreCpIvError;

  @NonNull
  public final ImageView moduleCoreCpIvLoading;

  /**
   * An ImageView like moduleCoreCpIvLoading above; both ids must exist in the layout or bind
   * fails.
   */
  @NonNull
  public final ImageView moduleCoreCpLoadingView;

  @NonNull
  public final TextView moduleCoreCpTvEmpty;

  @NonNull
  public final TextView moduleCoreCpTvEmptyButton;

  @NonNull
  public final TextView moduleCoreCpTvErrorMsg;

  @NonNull
  public final TextView moduleCoreCpTvErrorRetry;

  @NonNull
  public final TextView moduleCoreCpTvErrorTitle;

  private ModuleCoreLayoutLoadPlaceholderBinding(@NonNull View rootView,
      @NonNull ConstraintLayout moduleCoreCpClError, @NonNull ImageView moduleCoreCpIvBack,
      @NonNull ImageView moduleCoreCpIvEmpty, @NonNull ImageView moduleCoreCpIvError,
      @NonNull ImageView moduleCoreCpIvLoading, @NonNull ImageView moduleCoreCpLoadingView,
      @NonNull TextView moduleCoreCpTvEmpty, @NonNull TextView moduleCoreCpTvEmptyButton,
      @NonNull TextView moduleCoreCpTvErrorMsg, @NonNull TextView moduleCoreCpTvErrorRetry,
      @NonNull TextView moduleCoreCpTvErrorTitle) {
    this.rootView = rootView;
    this.moduleCoreCpClError = moduleCoreCpClError;
    this.moduleCoreCpIvBack = moduleCoreCpIvBack;
    this.moduleCoreCpIvEmpty = moduleCoreCpIvEmpty;
    this.moduleCoreCpIvError = moduleCoreCpIvError;
    this.moduleCoreCpIvLoading = moduleCoreCpIvLoading;
    this.moduleCoreCpLoadingView = moduleCoreCpLoadingView;
    this.moduleCoreCpTvEmpty = moduleCoreCpTvEmpty;
    this.moduleCoreCpTvEmptyButton = moduleCoreCpTvEmptyButton;
    this.moduleCoreCpTvErrorMsg = moduleCoreCpTvErrorMsg;
    this.moduleCoreCpTvErrorRetry = moduleCoreCpTvErrorRetry;
    this.moduleCoreCpTvErrorTitle = moduleCoreCpTvErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCoreLayoutLoadPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the views are attached into it and it becomes the root.
    Objects.requireNonNull(parent, "parent");
    // Return value ignored: with a non-null parent, the two-argument inflate attaches and returns
    // parent, which bind receives directly.
    inflater.inflate(R.layout.module_core_layout_load_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleCoreLayoutLoadPlaceholderBinding bind(@NonNull View rootView) {
    // Looks each required child up in order; the first missing one is reported by its id.
    int id;
    // Checks run in field order and stop at the first miss. If only the loading image and the
    // error title are missing, the exception names module_core_cp_iv_loading, since it is checked
    // fifth and the title eleventh.
    missingId: {
      id = R.id.module_core_cp_cl_error;
      // The generic lookup is cast to ConstraintLayout on assignment, so a view of another class
      // carrying this id throws ClassCastException rather than returning null.
      ConstraintLayout moduleCoreCpClError = ViewBindings.findChildViewById(rootView, id);
      if (moduleCoreCpClError == null) {
        break missingId;
      }

      id = R.id.module_core_cp_iv_back;
      ImageView moduleCoreCpIvBack = ViewBindings.findChildViewById(rootView, id);
      if (moduleCoreCpIvBack == null) {
        break missingId;
      }

      id = R.id.module_core_cp_iv_empty;
      ImageView moduleCoreCpIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (moduleCoreCpIvEmpty == null) {
        break missingId;
      }

      id = R.id.module_core_cp_iv_error;
      ImageView moduleCoreCpIvError = ViewBindings.findChildViewById(rootView, id);
      if (moduleCoreCpIvError == null) {
        break missingId;
      }

      id = R.id.module_core_cp_iv_loading;
      ImageView moduleCoreCpIvLoading = ViewBindings.findChildViewById(rootView, id);
      if (moduleCoreCpIvLoading == null) {
        break missingId;
      }

      id = R.id.module_core_cp_loading_view;
      ImageView moduleCoreCpLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (moduleCoreCpLoadingView == null) {
        break missingId;
      }

      id = R.id.module_core_cp_tv_empty;
      TextView moduleCoreCpTvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (moduleCoreCpTvEmpty == null) {
        break missingId;
      }

      id = R.id.module_core_cp_tv_empty_button;
      TextView moduleCoreCpTvEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (moduleCoreCpTvEmptyButton == null) {
        break missingId;
      }

      id = R.id.module_core_cp_tv_error_msg;
      TextView moduleCoreCpTvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (moduleCoreCpTvErrorMsg == null) {
        break missingId;
      }

      id = R.id.module_core_cp_tv_error_retry;
      TextView moduleCoreCpTvErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (moduleCoreCpTvErrorRetry == null) {
        break missingId;
      }

      id = R.id.module_core_cp_tv_error_title;
      TextView moduleCoreCpTvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleCoreCpTvErrorTitle == null) {
        break missingId;
      }

      // rootView is passed through as a plain View, so any container type works as the root.
      return new ModuleCoreLayoutLoadPlaceholderBinding(rootView, moduleCoreCpClError,
          moduleCoreCpIvBack, moduleCoreCpIvEmpty, moduleCoreCpIvError, moduleCoreCpIvLoading,
          moduleCoreCpLoadingView, moduleCoreCpTvEmpty, moduleCoreCpTvEmptyButton,
          moduleCoreCpTvErrorMsg, moduleCoreCpTvErrorRetry, moduleCoreCpTvErrorTitle);
    }
    // Reached only through break missingId; getResourceName renders the failing int id as its
    // resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
