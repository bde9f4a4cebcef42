/*
 * Exposes twelve views of the bind-ali layout as final fields over a LinearLayout root. inflate
 * produces the view tree and passes it to bind. bind walks the ids in alphabetical order of their
 * resource names, stops at the first one absent and throws NullPointerException with that name.
 * The private constructor runs only after all twelve are found, so a built instance holds no null
 * field.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityBindAliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView authIcon;

  @NonNull
  public final TextView authText;

  @NonNull
  public final TextView authDescText;

  /**
   * A TextView rather than a Button, found by the id btn_bind.
   */
  @NonNull
  public final TextView bindButton;

  /**
   * Looked up by iv_code_clear; the field name does not match the id.
   */
  @NonNull
  public final ImageView code;

  /**
   * A LinearLayout container found by module_me_protocol_agree, so only LinearLayout methods apply
   * without a cast.
   */
  @NonNull
  public final LinearLayout protocolAgree;

  /**
   * The EditText found by et_id; callers read the typed input from this field.
   */
  @NonNull
  public final EditText cardName;

  /**
   * TextView found by tv_id, the label paired with the cardName input.
   */
  @NonNull
  public final TextView cardNameText;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order follows field declaration order, not the lookup order in bind. Many arguments
   * share the TextView type, so swapping two of them would still compile and bind the wrong views.
   */
  private ModuleMeActivityBindAliBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreementText, @NonNull ImageView authIcon, @NonNull TextView authText,
      @NonNull TextView authDescText, @NonNull TextView bindButton, @NonNull ImageView code,
      @NonNull LinearLayout protocolAgree, @NonNull EditText cardName,
      @NonNull TextView cardNameText, @NonNull RelativeLayout nameLayout,
      @NonNull TextView nameText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.authIcon = authIcon;
    this.authText = authText;
    this.authDescText = authDescText;
    this.bindButton = bindButton;
    this.code = code;
    this.protocolAgree = protocolAgree;
    this.cardName = cardName;
    this.cardNameText = cardNameText;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityBindAliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; the root is attached separately and only
   * when attachToParent is true.
   */
  @NonNull
  public static ModuleMeActivityBindAliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_activity_bind_ali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityBindAliBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow resource-name order rather than field order. If both btn_bind and
    // tv_title_name are absent, the message names btn_bind because it is checked first, and
    // nothing after it is searched.
    missingId: {
      id = R.id.btn_bind;
      TextView bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView authIcon = ViewBindings.findChildViewById(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.iv_code_clear;
      ImageView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.module_me_protocol_agree;
      LinearLayout protocolAgree = ViewBindings.findChildViewById(rootView, id);
      if (protocolAgree == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView authText = ViewBindings.findChildViewById(rootView, id);
      if (authText == null) {
        break missingId;
      }

      id = R.id.tv_auth_desc;
      TextView authDescText = ViewBindings.findChildViewById(rootView, id);
      if (authDescText == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView cardNameText = ViewBindings.findChildViewById(rootView, id);
      if (cardNameText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ModuleMeActivityBindAliBinding((LinearLayout) rootView, agreementText, authIcon,
          authText, authDescText, bindButton, code, protocolAgree, cardName, cardNameText,
          nameLayout, nameText, titleText);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
