/*
 * Binds the real-name authentication layout, module_me_activity_real_auth, to thirteen typed child
 * views and its ConstraintLayout root: inputs with labels and clear icons, tip and error texts, an
 * agreement widget, a CommonWebView and a button. inflate parses the layout and delegates to bind.
 * bind resolves every id and either returns a holder with all fields filled or throws, naming the
 * first id it could not find. The constructor is private, so inflate and bind are the only ways to
 * get an instance.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.widget.AgreementTip;

import com.common.bridge.widget.CommonWebView;

public final class ModuleMeActivityRealAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.btn_auth; field names differ from id names throughout this class (et_id
   * becomes idInput, tv_id becomes idLabel), so match fields to the layout by the id used in bind.
   */
  @NonNull
  public final Button authButton;

  @NonNull
  public final AgreementTip agreementTip;

  @NonNull
  public final TextView allowAgreement;

  /**
   * Bound from R.id.iv_code_clear, while nameClearIcon comes from R.id.iv_name_clear.
   */
  @NonNull
  public final ImageView codeClearIcon;

  @NonNull
  public final EditText idInput;

  @NonNull
  public final TextView idLabel;

  /**
   * Bound from R.id.tv_id_error, a separate view from tv_id, which feeds idLabel.
   */
  @NonNull
  public final TextView idErrorText;

  /**
   * Bound from R.id.module_me_meta_info; typed as CommonWebView, so that id must name a
   * CommonWebView in the layout or the assignment in bind fails.
   */
  @NonNull
  public final CommonWebView metaInfoWebView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ImageView nameClearIcon;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tipAppealText;

  /**
   * Parameter order follows field order, not lookup order, so a new view must be added at the same
   * position here and in the call at the end of bind.
   */
  private ModuleMeActivityRealAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button authButton, @NonNull AgreementTip agreementTip,
      @NonNull TextView allowAgreement, @NonNull ImageView codeClearIcon, @NonNull EditText idInput,
      @NonNull TextView idLabel, @NonNull TextView idErrorText,
      @NonNull CommonWebView metaInfoWebView, @NonNull TextView nameLabel,
      @NonNull ImageView nameClearIcon, @NonNull EditText nameInput, @NonNull TextView tipText,
      @NonNull TextView tipAppealText) {
    this.rootView = rootView;
    this.authButton = authButton;
    this.agreementTip = agreementTip;
    this.allowAgreement = allowAgreement;
    this.codeClearIcon = codeClearIcon;
    this.idInput = idInput;
    this.idLabel = idLabel;
    this.idErrorText = idErrorText;
    this.metaInfoWebView = metaInfoWebView;
    this.nameLabel = nameLabel;
    this.nameClearIcon = nameClearIcon;
    this.nameInput = nameInput;
    this.tipText = tipText;
    this.tipAppealText = tipAppealText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityRealAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; attaching happens through addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ModuleMeActivityRealAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_activity_real_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in resource-name order, from btn_auth to tv_tip_appeal, not in field order. The
   * first miss wins. Example: if et_name and tv_tip are both absent, et_id succeeds, id then holds
   * et_name's value when the break happens, and only et_name is reported.
   */
  @NonNull
  public static ModuleMeActivityRealAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_auth;
      Button authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText idInput = ViewBindings.findChildViewById(rootView, id);
      if (idInput == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.iv_code_clear;
      ImageView codeClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (codeClearIcon == null) {
        break missingId;
      }

      id = R.id.iv_name_clear;
      ImageView nameClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameClearIcon == null) {
        break missingId;
      }

      id = R.id.module_me_meta_info;
      CommonWebView metaInfoWebView = ViewBindings.findChildViewById(rootView, id);
      if (metaInfoWebView == null) {
        break missingId;
      }

      id = R.id.module_me_real_auth_agreement_tip;
      AgreementTip agreementTip = ViewBindings.findChildViewById(rootView, id);
      if (agreementTip == null) {
        break missingId;
      }

      id = R.id.module_me_real_auth_allow_agreement;
      TextView allowAgreement = ViewBindings.findChildViewById(rootView, id);
      if (allowAgreement == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView idLabel = ViewBindings.findChildViewById(rootView, id);
      if (idLabel == null) {
        break missingId;
      }

      id = R.id.tv_id_error;
      TextView idErrorText = ViewBindings.findChildViewById(rootView, id);
      if (idErrorText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_tip_appeal;
      TextView tipAppealText = ViewBindings.findChildViewById(rootView, id);
      if (tipAppealText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; swapping two same-typed views, such as two
      // TextViews, would still compile but bind the wrong views.
      return new ModuleMeActivityRealAuthBinding((ConstraintLayout) rootView, authButton,
          agreementTip, allowAgreement, codeClearIcon, idInput, idLabel, idErrorText,
          metaInfoWebView, nameLabel, nameClearIcon, nameInput, tipText, tipAppealText);
    }
    // Resources.getResourceName turns the int id into its full "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
