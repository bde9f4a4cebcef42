/*
 * Binds the module_ar_dialog_share_screenshot layout: a ConstraintLayout root and eight required
 * children, three images, four text views and the nested shareLayout. inflate creates the layout
 * and hands it to bind. bind resolves each child by ID and builds the binding only when all are
 * found, otherwise throwing NullPointerException that names the missing ID.
 */
package cn.torvavel.ar.databinding;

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

import cn.torvavel.ar.R;

public final class ModuleArDialogShareScreenshotBinding implements ViewBinding {
  /**
   * The layout root, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArBitmap;

  @NonNull
  public final ImageView ivArIcon;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView moduleArTvOpenApp;

  /**
   * The inner ConstraintLayout that ShareScreenshotDialog draws into the saved and shared bitmap.
   */
  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, after every child has been found, so no field is null.
   */
  private ModuleArDialogShareScreenshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArBitmap, @NonNull ImageView ivArIcon, @NonNull ImageView ivQrCode,
      @NonNull TextView moduleArTvOpenApp, @NonNull ConstraintLayout shareLayout,
      @NonNull TextView tvSave, @NonNull TextView tvShare, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivArBitmap = ivArBitmap;
    this.ivArIcon = ivArIcon;
    this.ivQrCode = ivQrCode;
    this.moduleArTvOpenApp = moduleArTvOpenApp;
    this.shareLayout = shareLayout;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleArDialogShareScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleArDialogShareScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root; it joins parent by hand
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.module_ar_dialog_share_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleArDialogShareScreenshotBinding bind(@NonNull View rootView) {
    // Every child below is required; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding that view's ID, so
    // only the first absent child is reported, in the order listed: iv_ar_bitmap first, tv_tips
    // last.
    missingId: {
      id = R.id.iv_ar_bitmap;
      // findChildViewById searches the descendants of rootView, returning null when rootView is
      // not a ViewGroup or nothing matches; a match of the wrong class fails the assignment with
      // ClassCastException.
      ImageView ivArBitmap = ViewBindings.findChildViewById(rootView, id);
      if (ivArBitmap == null) {
        break missingId;
      }

      id = R.id.iv_ar_icon;
      ImageView ivArIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArIcon == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.module_ar_tv_open_app;
      TextView moduleArTvOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (moduleArTvOpenApp == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ModuleArDialogShareScreenshotBinding((ConstraintLayout) rootView, ivArBitmap,
          ivArIcon, ivQrCode, moduleArTvOpenApp, shareLayout, tvSave, tvShare, tvTips);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/tv_tips when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
