/*
 * Binds the privacy dialog layout, whose root is a RelativeLayout holding four text views and a
 * mask view. inflate attaches the new root to a parent if asked and then calls bind. bind finds
 * each child by id in order, then either returns the binding or throws a NullPointerException
 * naming the first id that is absent.
 */
package zjol.com.cn.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.launcher.R;

public final class ModuleLauncherDialogPrivacyBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the ConstraintLayout roots of the other launcher bindings in
   * this package; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView disagreeText;

  @NonNull
  public final TextView privacyContentText;

  @NonNull
  public final TextView privacyTitleText;

  @NonNull
  public final View privacyMaskView;

  private ModuleLauncherDialogPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agreeText, @NonNull TextView disagreeText,
      @NonNull TextView privacyContentText, @NonNull TextView privacyTitleText,
      @NonNull View privacyMaskView) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.disagreeText = disagreeText;
    this.privacyContentText = privacyContentText;
    this.privacyTitleText = privacyTitleText;
    this.privacyMaskView = privacyMaskView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLauncherDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLauncherDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call returns the layout's RelativeLayout root
    // rather than parent.
    View root = inflater.inflate(R.layout.module_launcher_dialog_privacy, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLauncherDialogPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.module_launcher_tv_agree_privacy;
      // The agree text is checked first, so its id is the one reported when several views are
      // absent.
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.module_launcher_tv_disagree_privacy;
      TextView disagreeText = ViewBindings.findChildViewById(rootView, id);
      if (disagreeText == null) {
        break missingId;
      }

      id = R.id.module_launcher_tv_privacy_content;
      TextView privacyContentText = ViewBindings.findChildViewById(rootView, id);
      if (privacyContentText == null) {
        break missingId;
      }

      id = R.id.module_launcher_tv_privacy_title;
      TextView privacyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitleText == null) {
        break missingId;
      }

      id = R.id.module_launcher_view_privacy_mask;
      View privacyMaskView = ViewBindings.findChildViewById(rootView, id);
      if (privacyMaskView == null) {
        break missingId;
      }

      // This cast is the only check of the root's type and runs after all five lookups, so a wrong
      // root type throws ClassCastException instead.
      return new ModuleLauncherDialogPrivacyBinding((RelativeLayout) rootView, agreeText,
          disagreeText, privacyContentText, privacyTitleText, privacyMaskView);
    }
    // getResourceName maps the failing int id to package:type/entry; for example, the message
    // gives the mask view's full name if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
