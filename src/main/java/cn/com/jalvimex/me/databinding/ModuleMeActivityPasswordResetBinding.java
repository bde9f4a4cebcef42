/*
 * Exposes the views of the module_me_activity_password_reset layout as final typed fields on one
 * immutable object. A caller inflates through either inflate method or hands an existing tree to
 * bind. bind resolves nine ids beneath the root one by one and breaks out at the first null result
 * to throw with that id's resource name. Otherwise it builds the binding with the root cast to
 * ConstraintLayout.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityPasswordResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCodeClear;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final LinearLayout containerCode;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final ImageView moduleMeIvResetPwdLogo;

  @NonNull
  public final TextView moduleMeTvResetPwdAppName;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so bind is the only way to build one; it just stores arguments that bind has already
   * checked for null.
   */
  private ModuleMeActivityPasswordResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCodeClear, @NonNull TextView btnConfirm, @NonNull TextView btnSendCode,
      @NonNull LinearLayout containerCode, @NonNull EditText inputCode,
      @NonNull EditText inputMobile, @NonNull ImageView moduleMeIvResetPwdLogo,
      @NonNull TextView moduleMeTvResetPwdAppName, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnCodeClear = btnCodeClear;
    this.btnConfirm = btnConfirm;
    this.btnSendCode = btnSendCode;
    this.containerCode = containerCode;
    this.inputCode = inputCode;
    this.inputMobile = inputMobile;
    this.moduleMeIvResetPwdLogo = moduleMeIvResetPwdLogo;
    this.moduleMeTvResetPwdAppName = moduleMeTvResetPwdAppName;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps LayoutInflater from returning the parent, so bind always receives the
    // layout root even when attachToParent is true.
    View root = inflater.inflate(R.layout.module_me_activity_password_reset, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with null this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityPasswordResetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The first lookup decides the error when several views are missing: with btn_code_clear
      // absent the message names it, whatever happens with the other eight.
      id = R.id.btn_code_clear;
      ImageView btnCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeClear == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      TextView btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.container_code;
      LinearLayout containerCode = ViewBindings.findChildViewById(rootView, id);
      if (containerCode == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      EditText inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.module_me_iv_reset_pwd_logo;
      ImageView moduleMeIvResetPwdLogo = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeIvResetPwdLogo == null) {
        break missingId;
      }

      id = R.id.module_me_tv_reset_pwd_app_name;
      TextView moduleMeTvResetPwdAppName = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvResetPwdAppName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // ClassCastException arises here if the root is not a ConstraintLayout, for example in a
      // tree whose root is another layout type.
      return new ModuleMeActivityPasswordResetBinding((ConstraintLayout) rootView, btnCodeClear,
          btnConfirm, btnSendCode, containerCode, inputCode, inputMobile, moduleMeIvResetPwdLogo,
          moduleMeTvResetPwdAppName, tvHint);
    }
    // Only the break path reaches this; getResourceName throws Resources.NotFoundException instead
    // if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
