/*
 * Binds the update-check dialog layout. It collects a bottom bar, a failure tip, a loading image,
 * a cancel image and text views for title, version, content and OK. Both inflate overloads end in
 * bind, which resolves the children in a fixed order and throws at the first one not found, so an
 * instance holds no null view. The root is held twice, in the private field that getRoot returns
 * and in the public rootView field, and both refer to the same object.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizDialogCheckUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same RelativeLayout here as in the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView downloadFailTip;

  @NonNull
  public final ImageView loadingAnim;

  /**
   * Same object as rootView_, not a separate child. It is taken by casting the root, so it has no
   * lookup that could fail.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView updateCancel;

  @NonNull
  public final TextView updateContent;

  @NonNull
  public final TextView updateOk;

  @NonNull
  public final TextView updateTitle;

  @NonNull
  public final TextView updateVersion;

  private ModuleBizDialogCheckUpdateBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView downloadFailTip,
      @NonNull ImageView loadingAnim, @NonNull RelativeLayout rootView,
      @NonNull ImageView updateCancel, @NonNull TextView updateContent,
      @NonNull TextView updateOk, @NonNull TextView updateTitle, @NonNull TextView updateVersion) {
    this.rootView_ = rootView_;
    this.bottomLayout = bottomLayout;
    this.downloadFailTip = downloadFailTip;
    this.loadingAnim = loadingAnim;
    this.rootView = rootView;
    this.updateCancel = updateCancel;
    this.updateContent = updateContent;
    this.updateOk = updateOk;
    this.updateTitle = updateTitle;
    this.updateVersion = updateVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ModuleBizDialogCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching waits for the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_biz_dialog_check_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogCheckUpdateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.download_fail_tip;
      TextView downloadFailTip = ViewBindings.findChildViewById(rootView, id);
      if (downloadFailTip == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ImageView loadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout. It sits
      // between lookups but sets no id, so it never takes the missing-view path.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.update_cancel;
      ImageView updateCancel = ViewBindings.findChildViewById(rootView, id);
      if (updateCancel == null) {
        break missingId;
      }

      id = R.id.update_content;
      TextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_ok;
      TextView updateOk = ViewBindings.findChildViewById(rootView, id);
      if (updateOk == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      id = R.id.update_version;
      TextView updateVersion = ViewBindings.findChildViewById(rootView, id);
      if (updateVersion == null) {
        break missingId;
      }

      // rootLayout goes in twice, once for the private root returned by getRoot and once for the
      // public rootView field.
      return new ModuleBizDialogCheckUpdateBinding(rootLayout, bottomLayout,
          downloadFailTip, loadingAnim, rootLayout, updateCancel, updateContent, updateOk,
          updateTitle, updateVersion);
    }
    // id still holds the last id tried. A missing update_ok, for instance, reports a name of the
    // form package:id/update_ok, and update_title and update_version are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
