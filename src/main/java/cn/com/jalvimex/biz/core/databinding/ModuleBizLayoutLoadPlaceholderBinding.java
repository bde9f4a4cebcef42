/*
 * Binds eleven child views of a placeholder layout to public final fields so callers can reach
 * them without their own lookups. inflate attaches the layout to a given parent and then hands
 * that parent to bind as the root. bind looks up each required child by id in a fixed order and
 * returns a binding only when all eleven are found; otherwise it throws and names the first
 * missing id. Once built, a binding's fields never change.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

import java.util.Objects;

public final class ModuleBizLayoutLoadPlaceholderBinding implements ViewBinding {
  /**
   * The view that bind was given; for a binding made by inflate this is the caller's parent, not a
   * separate root of the inflated layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvErrorRetry;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * Private, so bind is the only way to build one, and it passes only non-null views found under
   * rootView.
   */
  private ModuleBizLayoutLoadPlaceholderBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clError, @NonNull Group groupEmpty, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivError, @NonNull ImageView ivLoading,
      @NonNull ImageView loadingView, @NonNull TextView tvEmpty, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvErrorRetry, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.clError = clError;
    this.groupEmpty = groupEmpty;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivError = ivError;
    this.ivLoading = ivLoading;
    this.loadingView = loadingView;
    this.tvEmpty = tvEmpty;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorRetry = tvErrorRetry;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this returns the parent that was passed in, because the layout's views were
    // attached into it.
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutLoadPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation, since the lookup below needs the
    // parent as its root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this overload of LayoutInflater attaches the inflated views to parent
    // instead of returning a detached tree.
    inflater.inflate(R.layout.module_biz_layout_load_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleBizLayoutLoadPlaceholderBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id that failed is still known after a break.
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      id = R.id.cl_error;
      // Searches only the descendants of rootView, not rootView itself.
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_error_retry;
      TextView tvErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorRetry == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new ModuleBizLayoutLoadPlaceholderBinding(rootView, clError, groupEmpty, ivBack,
          ivEmpty, ivError, ivLoading, loadingView, tvEmpty, tvErrorMsg, tvErrorRetry,
          tvErrorTitle);
    }
    // For example, if cl_error and group_empty are found but iv_back is not, id still holds
    // R.id.iv_back, so its resource name is reported and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
