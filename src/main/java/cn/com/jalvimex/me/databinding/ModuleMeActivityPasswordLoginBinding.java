/*
 * Connects the module_me_activity_password_login layout to nine typed, final view fields. inflate
 * builds the tree from that layout and gives its root to bind. bind looks up each id under the
 * root in field order and quits at the first absent view with a NullPointerException naming it.
 * Otherwise it casts the root to ScrollView and passes everything to the private constructor.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.widget.AgreementTip;

public final class ModuleMeActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnForgetPassword;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnLoginCode;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final ImageView ivPasswordIndicator;

  @NonNull
  public final LinearLayout moduleMeAllowAgreement;

  @NonNull
  public final AgreementTip moduleMePasswordLoginAgreementTip;

  @NonNull
  public final TextView moduleMeTvAllowAgreement;

  /**
   * Reached only from bind once all nine lookups are done, so every field is set once to a
   * non-null view and never changes.
   */
  private ModuleMeActivityPasswordLoginBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnForgetPassword, @NonNull TextView btnLogin,
      @NonNull TextView btnLoginCode, @NonNull EditText inputMobile,
      @NonNull EditText inputPassword, @NonNull ImageView ivPasswordIndicator,
      @NonNull LinearLayout moduleMeAllowAgreement,
      @NonNull AgreementTip moduleMePasswordLoginAgreementTip,
      @NonNull TextView moduleMeTvAllowAgreement) {
    this.rootView = rootView;
    this.btnForgetPassword = btnForgetPassword;
    this.btnLogin = btnLogin;
    this.btnLoginCode = btnLoginCode;
    this.inputMobile = inputMobile;
    this.inputPassword = inputPassword;
    this.ivPasswordIndicator = ivPasswordIndicator;
    this.moduleMeAllowAgreement = moduleMeAllowAgreement;
    this.moduleMePasswordLoginAgreementTip = moduleMePasswordLoginAgreementTip;
    this.moduleMeTvAllowAgreement = moduleMeTvAllowAgreement;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so layout_ attributes on the root are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told never to attach, which makes it return the layout root; the manual addView
    // below then attaches only when asked.
    View root = inflater.inflate(R.layout.module_me_activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order; if input_password and iv_password_indicator were both
   * absent, the break at input_password fires first and only that name appears in the message.
   */
  @NonNull
  public static ModuleMeActivityPasswordLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_forget_password;
      TextView btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_code;
      TextView btnLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCode == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      EditText inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.input_password;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.iv_password_indicator;
      ImageView ivPasswordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordIndicator == null) {
        break missingId;
      }

      id = R.id.module_me_allow_agreement;
      LinearLayout moduleMeAllowAgreement = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeAllowAgreement == null) {
        break missingId;
      }

      id = R.id.module_me_password_login_agreement_tip;
      // The generic helper takes its AgreementTip type from the assignment target, so a view with
      // this id but of another class fails with ClassCastException here.
      AgreementTip moduleMePasswordLoginAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (moduleMePasswordLoginAgreementTip == null) {
        break missingId;
      }

      id = R.id.module_me_tv_allow_agreement;
      TextView moduleMeTvAllowAgreement = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvAllowAgreement == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException, which can happen
      // only after every child was found.
      return new ModuleMeActivityPasswordLoginBinding((ScrollView) rootView, btnForgetPassword,
          btnLogin, btnLoginCode, inputMobile, inputPassword, ivPasswordIndicator,
          moduleMeAllowAgreement, moduleMePasswordLoginAgreementTip, moduleMeTvAllowAgreement);
    }
    // id here is whichever lookup broke out of the block, turned into its package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
