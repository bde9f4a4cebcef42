/*
 * Binds eight views of the bind-mobile layout to final fields over a LinearLayout root: two
 * EditTexts for mobile and code, confirm and send-code TextViews, clear and logo images, and
 * app-name and hint text. inflate produces the tree and delegates to bind. bind checks each id in
 * order and throws NullPointerException naming the first missing one; only then does the private
 * constructor fill the fields.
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

public final class ModuleMeActivityBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView despite the btn prefix; it is found by btn_code_clear.
   */
  @NonNull
  public final ImageView btnCodeClear;

  /**
   * Typed as TextView although its id starts with btn, so only TextView methods are available
   * without a cast.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputMobile;

  /**
   * Found by module_me_iv_reset_pwd_logo, an id that does not share the field's name.
   */
  @NonNull
  public final ImageView logo;

  /**
   * Found by module_me_tv_reset_pwd_app_name rather than an id matching the field.
   */
  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView tvHint;

  private ModuleMeActivityBindMobileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCodeClear, @NonNull TextView btnConfirm, @NonNull TextView btnSendCode,
      @NonNull EditText inputCode, @NonNull EditText inputMobile, @NonNull ImageView logo,
      @NonNull TextView appName, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnCodeClear = btnCodeClear;
    this.btnConfirm = btnConfirm;
    this.btnSendCode = btnSendCode;
    this.inputCode = inputCode;
    this.inputMobile = inputMobile;
    this.logo = logo;
    this.appName = appName;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so parent only shapes layout params, then adds the root
   * manually if asked.
   */
  @NonNull
  public static ModuleMeActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_activity_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityBindMobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup so a break leaves it pointing at the failure. For
    // example, if input_code and tv_hint are both absent, the message names input_code, the fourth
    // id checked.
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
      EditText inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.module_me_iv_reset_pwd_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.module_me_tv_reset_pwd_app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ModuleMeActivityBindMobileBinding((LinearLayout) rootView, btnCodeClear, btnConfirm,
          btnSendCode, inputCode, inputMobile, logo, appName, tvHint);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
