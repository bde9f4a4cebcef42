/*
 * Binds the views of module_me_dialog_input_ver_code, a ScrollView root holding a back ImageView,
 * two TextViews and a VerCodeInputView, into one typed object. Both inflate overloads end in bind,
 * which resolves the four views in a fixed order and throws on the first one absent, so a returned
 * binding never has a null field. The fields are final and set once in the private constructor.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.widget.VerCodeInputView;

public final class ModuleMeDialogInputVerCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final VerCodeInputView verCodeInput;

  private ModuleMeDialogInputVerCodeBinding(@NonNull ScrollView rootView,
      @NonNull ImageView backImage, @NonNull TextView phoneNumberText,
      @NonNull TextView sendCodeText, @NonNull VerCodeInputView verCodeInput) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.phoneNumberText = phoneNumberText;
    this.sendCodeText = sendCodeText;
    this.verCodeInput = verCodeInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeDialogInputVerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeDialogInputVerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_dialog_input_ver_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeDialogInputVerCodeBinding bind(@NonNull View rootView) {
    // id keeps the first missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.module_me_iv_ver_code_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.module_me_tv_login_phone_number;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.module_me_tv_send_ver_code;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.module_me_ver_code_view;
      // The found view is cast to VerCodeInputView at this assignment, so a view of another class
      // under this id throws ClassCastException instead of returning null.
      VerCodeInputView verCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verCodeInput == null) {
        break missingId;
      }

      return new ModuleMeDialogInputVerCodeBinding((ScrollView) rootView, backImage, phoneNumberText,
          sendCodeText, verCodeInput);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // throw means bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
