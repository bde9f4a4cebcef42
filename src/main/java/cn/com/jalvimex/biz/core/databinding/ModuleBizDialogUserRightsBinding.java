/*
 * Holds direct references to the six views of the module_biz_dialog_user_rights layout under a
 * RelativeLayout root: a plain View named divider, four TextViews and an ImageView. inflate builds
 * the tree and hands it to bind. bind resolves each id under the root in turn and throws on the
 * first one missing, so a returned binding never has a null field.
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

public final class ModuleBizDialogUserRightsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so only the presence of R.id.divider is required, not a particular
   * widget class; its id also lacks the module_biz prefix the other ids share.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView moduleBizTvAgreePrivacy;

  @NonNull
  public final TextView moduleBizTvDisagreePrivacy;

  @NonNull
  public final ImageView moduleBizUserRightsBg;

  @NonNull
  public final TextView moduleBizUserRightsContent;

  @NonNull
  public final TextView moduleBizUserRightsNotice;

  /**
   * Private constructor fed only by bind after every lookup has passed.
   */
  private ModuleBizDialogUserRightsBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView moduleBizTvAgreePrivacy, @NonNull TextView moduleBizTvDisagreePrivacy,
      @NonNull ImageView moduleBizUserRightsBg, @NonNull TextView moduleBizUserRightsContent,
      @NonNull TextView moduleBizUserRightsNotice) {
    this.rootView = rootView;
    this.divider = divider;
    this.moduleBizTvAgreePrivacy = moduleBizTvAgreePrivacy;
    this.moduleBizTvDisagreePrivacy = moduleBizTvDisagreePrivacy;
    this.moduleBizUserRightsBg = moduleBizUserRightsBg;
    this.moduleBizUserRightsContent = moduleBizUserRightsContent;
    this.moduleBizUserRightsNotice = moduleBizUserRightsNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogUserRightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogUserRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied for layout params only; attach is always false in this call, and
    // attaching is done by the explicit addView step.
    View root = inflater.inflate(R.layout.module_biz_dialog_user_rights, parent, false);
    // With attachToParent true, a null parent would fail at addView, so callers must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogUserRightsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_agree_privacy;
      TextView moduleBizTvAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_disagree_privacy;
      TextView moduleBizTvDisagreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvDisagreePrivacy == null) {
        break missingId;
      }

      id = R.id.module_biz_user_rights_bg;
      // If this id exists but belongs to a view that is not an ImageView, the generic lookup's
      // cast throws ClassCastException here rather than the missing-view error.
      ImageView moduleBizUserRightsBg = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizUserRightsBg == null) {
        break missingId;
      }

      id = R.id.module_biz_user_rights_content;
      TextView moduleBizUserRightsContent = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizUserRightsContent == null) {
        break missingId;
      }

      id = R.id.module_biz_user_rights_notice;
      TextView moduleBizUserRightsNotice = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizUserRightsNotice == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot's return type, or this cast throws.
      return new ModuleBizDialogUserRightsBinding((RelativeLayout) rootView, divider,
          moduleBizTvAgreePrivacy, moduleBizTvDisagreePrivacy, moduleBizUserRightsBg,
          moduleBizUserRightsContent, moduleBizUserRightsNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
