/*
 * Holds typed references to the views of the module_me_activity_login layout so a screen can reach
 * them without its own lookups. Either inflate method builds the view tree and passes its root to
 * bind. bind finds thirteen child views by id in a fixed order, stops at the first one that is
 * absent, and throws with that view's resource name. When all are present, bind casts the root to
 * ScrollView and stores it with the views in final fields, so one instance stays tied to one
 * inflated tree for its whole life.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.widget.AgreementTip;

public final class ModuleMeActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows it to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnLoginPassword;

  @NonNull
  public final ImageView btnLoginQq;

  @NonNull
  public final ImageView btnLoginWeibo;

  @NonNull
  public final ImageView btnLoginWeixin;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final LinearLayout moduleMeAllowAgreement;

  @NonNull
  public final ImageView moduleMeIvSelectCountryArrow;

  @NonNull
  public final RelativeLayout moduleMeRlSelectCountry;

  @NonNull
  public final AgreementTip moduleMeSmsLoginAgreementTip;

  @NonNull
  public final TextView moduleMeTvAllowAgreement;

  @NonNull
  public final TextView moduleMeTvCurrentCountry;

  @NonNull
  public final TextView moduleMeTvCurrentCountryTitle;

  /**
   * Only bind calls this, after all thirteen lookups succeed, so every stored view is non-null and
   * fixed for the object's life.
   */
  private ModuleMeActivityLoginBinding(@NonNull ScrollView rootView, @NonNull TextView btnLogin,
      @NonNull TextView btnLoginPassword, @NonNull ImageView btnLoginQq,
      @NonNull ImageView btnLoginWeibo, @NonNull ImageView btnLoginWeixin,
      @NonNull EditText inputMobile, @NonNull LinearLayout moduleMeAllowAgreement,
      @NonNull ImageView moduleMeIvSelectCountryArrow,
      @NonNull RelativeLayout moduleMeRlSelectCountry,
      @NonNull AgreementTip moduleMeSmsLoginAgreementTip,
      @NonNull TextView moduleMeTvAllowAgreement, @NonNull TextView moduleMeTvCurrentCountry,
      @NonNull TextView moduleMeTvCurrentCountryTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginPassword = btnLoginPassword;
    this.btnLoginQq = btnLoginQq;
    this.btnLoginWeibo = btnLoginWeibo;
    this.btnLoginWeixin = btnLoginWeixin;
    this.inputMobile = inputMobile;
    this.moduleMeAllowAgreement = moduleMeAllowAgreement;
    this.moduleMeIvSelectCountryArrow = moduleMeIvSelectCountryArrow;
    this.moduleMeRlSelectCountry = moduleMeRlSelectCountry;
    this.moduleMeSmsLoginAgreementTip = moduleMeSmsLoginAgreementTip;
    this.moduleMeTvAllowAgreement = moduleMeTvAllowAgreement;
    this.moduleMeTvCurrentCountry = moduleMeTvCurrentCountry;
    this.moduleMeTvCurrentCountryTitle = moduleMeTvCurrentCountryTitle;
  }

  /**
   * Returns the root that bind received, typed as ScrollView through the covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's own root rather
    // than parent, while parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.module_me_activity_login, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the return value the layout root; a true flag with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout; ViewBindings.findChildViewById searches
   * only the root's descendants, never the root itself.
   */
  @NonNull
  public static ModuleMeActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Reaching the return inside this labelled block means every view was found; any failed lookup
    // jumps past it to the error path.
    missingId: {
      // Lookups run in field order: if btn_login_qq is the first absent id, id still holds it at
      // the break, so the message names it even when later views are missing too.
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_password;
      TextView btnLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginPassword == null) {
        break missingId;
      }

      id = R.id.btn_login_qq;
      ImageView btnLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginQq == null) {
        break missingId;
      }

      id = R.id.btn_login_weibo;
      ImageView btnLoginWeibo = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWeibo == null) {
        break missingId;
      }

      id = R.id.btn_login_weixin;
      ImageView btnLoginWeixin = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWeixin == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      EditText inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.module_me_allow_agreement;
      LinearLayout moduleMeAllowAgreement = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeAllowAgreement == null) {
        break missingId;
      }

      id = R.id.module_me_iv_select_country_arrow;
      ImageView moduleMeIvSelectCountryArrow = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeIvSelectCountryArrow == null) {
        break missingId;
      }

      id = R.id.module_me_rl_select_country;
      RelativeLayout moduleMeRlSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeRlSelectCountry == null) {
        break missingId;
      }

      id = R.id.module_me_sms_login_agreement_tip;
      AgreementTip moduleMeSmsLoginAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeSmsLoginAgreementTip == null) {
        break missingId;
      }

      id = R.id.module_me_tv_allow_agreement;
      TextView moduleMeTvAllowAgreement = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvAllowAgreement == null) {
        break missingId;
      }

      id = R.id.module_me_tv_current_country;
      TextView moduleMeTvCurrentCountry = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvCurrentCountry == null) {
        break missingId;
      }

      id = R.id.module_me_tv_current_country_title;
      TextView moduleMeTvCurrentCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeTvCurrentCountryTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ScrollView, a check made only after all
      // lookups succeed.
      return new ModuleMeActivityLoginBinding((ScrollView) rootView, btnLogin, btnLoginPassword,
          btnLoginQq, btnLoginWeibo, btnLoginWeixin, inputMobile, moduleMeAllowAgreement,
          moduleMeIvSelectCountryArrow, moduleMeRlSelectCountry, moduleMeSmsLoginAgreementTip,
          moduleMeTvAllowAgreement, moduleMeTvCurrentCountry, moduleMeTvCurrentCountryTitle);
    }
    // Only reached through a break; getResourceName gives the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
