/*
 * Binds the global load-failed layout: an icon, back and close images, and title, message and
 * retry text views under a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which finds six children by id and throws, naming the first absent one. layoutFailed is not a
 * child but the root itself, so it and getRoot return the same view.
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

public final class ModuleBizLayoutGlobalLoadFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as the root; bind assigns it from rootView, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutFailed;

  @NonNull
  public final ImageView moduleBizIvBack;

  @NonNull
  public final ImageView moduleBizIvClose;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvErrorRetry;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ModuleBizLayoutGlobalLoadFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout layoutFailed,
      @NonNull ImageView moduleBizIvBack, @NonNull ImageView moduleBizIvClose,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvErrorRetry, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutFailed = layoutFailed;
    this.moduleBizIvBack = moduleBizIvBack;
    this.moduleBizIvClose = moduleBizIvClose;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorRetry = tvErrorRetry;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutGlobalLoadFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutGlobalLoadFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflater call, and the addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.module_biz_layout_global_load_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutGlobalLoadFailedBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // The order iv_icon, module_biz_iv_back, module_biz_iv_close, tv_error_msg, tv_error_retry,
    // tv_error_title decides which id the error names; with back and retry both absent it names
    // module_biz_iv_back.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a wrongly typed root that lacks iv_icon gets the
      // missing-view error, while one that has iv_icon fails here with ClassCastException.
      ConstraintLayout layoutFailed = (ConstraintLayout) rootView;

      id = R.id.module_biz_iv_back;
      ImageView moduleBizIvBack = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvBack == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_close;
      ImageView moduleBizIvClose = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvClose == null) {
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

      return new ModuleBizLayoutGlobalLoadFailedBinding((ConstraintLayout) rootView, ivIcon,
          layoutFailed, moduleBizIvBack, moduleBizIvClose, tvErrorMsg, tvErrorRetry, tvErrorTitle);
    }
    // id still holds the lookup that failed, because each break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
