/*
 * Binds the change_mobile_verify_origin layout, which uses the same six ids as the change-mobile
 * form. The difference is in typing: input_mobile is bound as a TextView, so code using this
 * binding cannot call EditText methods on it. bind checks every id in turn, and only a fully
 * resolved tree produces an instance. Otherwise a NullPointerException carries the name of the
 * first missing id.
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
 * View binding for {@code R.layout.module_me_activity_change_mobile_verify_origin}.
 * The root {@link android.widget.LinearLayout} is returned by {@link #getRoot()}.
 */
public final class ModuleMeActivityChangeMobileVerifyOriginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCodeClear;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final EditText inputCode;

  /**
   * Declared as a TextView even though the name suggests input. A layout that puts an EditText at
   * this id still binds, because EditText extends TextView.
   */
  @NonNull
  public final TextView inputMobile;

  @NonNull
  public final TextView tvError;

  private ModuleMeActivityChangeMobileVerifyOriginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCodeClear, @NonNull TextView btnConfirm, @NonNull TextView btnSendCode,
      @NonNull EditText inputCode, @NonNull TextView inputMobile, @NonNull TextView tvError) {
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
  public static ModuleMeActivityChangeMobileVerifyOriginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityChangeMobileVerifyOriginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, and parent only provides layout parameters. The manual
    // addView below runs only when the flag is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.module_me_activity_change_mobile_verify_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityChangeMobileVerifyOriginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the same order as in the change-mobile binding. When both layouts lack
    // the same views, both bindings report the same first missing id.
    missingId: {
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
      TextView inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, so a different root type throws ClassCastException
      // even when all six children were found.
      return new ModuleMeActivityChangeMobileVerifyOriginBinding((LinearLayout) rootView,
          btnCodeClear, btnConfirm, btnSendCode, inputCode, inputMobile, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
