/*
 * Binds the change-mobile form: a mobile-number field, a code field with a clear icon, send-code
 * and confirm controls, and an error text. Inflation leads to bind, which resolves the six
 * children in declaration order. The binding is constructed only after all six are found, so each
 * public field is a non-null reference into the same inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

/**
 * View binding for {@code R.layout.module_me_activity_change_mobile}.
 * The root {@link android.widget.LinearLayout} is returned by {@link #getRoot()}.
 */
public final class ModuleMeActivityChangeMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView rather than a button, so any click behavior must be attached by the caller.
   */
  @NonNull
  public final ImageView btnCodeClear;

  /**
   * Both action controls are plain TextViews, so this binding implies no button-specific behavior
   * for them.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnSendCode;

  /**
   * inputCode and inputMobile are both EditTexts, so text entry is possible on both. In the
   * verify-origin binding, the mobile field is a plain TextView instead.
   */
  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final TextView tvError;

  private ModuleMeActivityChangeMobileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCodeClear, @NonNull TextView btnConfirm, @NonNull TextView btnSendCode,
      @NonNull EditText inputCode, @NonNull EditText inputMobile, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnCodeClear = btnCodeClear;
    this.btnConfirm = btnConfirm;
    this.btnSendCode = btnSendCode;
    this.inputCode = inputCode;
    this.inputMobile = inputMobile;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, which leaves the caller to place
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_activity_change_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityChangeMobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If btn_code_clear and btn_confirm are present but
      // btn_send_code is absent, the later four lookups are skipped and the message names
      // btn_send_code.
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

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new ModuleMeActivityChangeMobileBinding((LinearLayout) rootView, btnCodeClear,
          btnConfirm, btnSendCode, inputCode, inputMobile, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
