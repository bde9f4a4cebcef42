/*
 * Binds the receive-address form: three labelled EditText inputs, for consignee, phone number and
 * address, each with a tip TextView, plus a save TextView, under a ConstraintLayout root. inflate
 * parses module_me_activity_receive_address and hands the root to bind. bind resolves nine child
 * ids and throws with the first missing one's name. The container field is the root itself, so
 * container and getRoot() return the same object.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityReceiveAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView; bind takes it from a cast of the root rather than an id lookup, so
   * it can never cause the missing-id exception.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Each of the three fields follows the same id pattern: the label from the bare id
   * (module_me_consignee), the input from _input and the tip from _input_tip; phone number and
   * address use the same pattern.
   */
  @NonNull
  public final TextView consigneeLabel;

  @NonNull
  public final EditText consigneeInput;

  @NonNull
  public final TextView consigneeInputTip;

  @NonNull
  public final EditText phoneNumInput;

  @NonNull
  public final TextView phoneNumInputTip;

  @NonNull
  public final TextView phoneNumLabel;

  @NonNull
  public final TextView receiveAddressInputTip;

  @NonNull
  public final TextView receiveAddressLabel;

  /**
   * Bound from R.id.module_me_receive_address_save; typed as TextView, so any TextView subclass in
   * the layout satisfies it.
   */
  @NonNull
  public final TextView receiveAddressSave;

  @NonNull
  public final EditText receiveAddressInput;

  /**
   * Parameter order is the field order; bind passes arguments in this order, which differs from
   * its lookup order.
   */
  private ModuleMeActivityReceiveAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView consigneeLabel,
      @NonNull EditText consigneeInput, @NonNull TextView consigneeInputTip,
      @NonNull EditText phoneNumInput, @NonNull TextView phoneNumInputTip,
      @NonNull TextView phoneNumLabel, @NonNull TextView receiveAddressInputTip,
      @NonNull TextView receiveAddressLabel, @NonNull TextView receiveAddressSave,
      @NonNull EditText receiveAddressInput) {
    this.rootView = rootView;
    this.container = container;
    this.consigneeLabel = consigneeLabel;
    this.consigneeInput = consigneeInput;
    this.consigneeInputTip = consigneeInputTip;
    this.phoneNumInput = phoneNumInput;
    this.phoneNumInputTip = phoneNumInputTip;
    this.phoneNumLabel = phoneNumLabel;
    this.receiveAddressInputTip = receiveAddressInputTip;
    this.receiveAddressLabel = receiveAddressLabel;
    this.receiveAddressSave = receiveAddressSave;
    this.receiveAddressInput = receiveAddressInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityReceiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only shapes layout params, then adds the root to parent
   * when attachToParent is true; a null parent requires attachToParent false.
   */
  @NonNull
  public static ModuleMeActivityReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_activity_receive_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine child ids in resource-name order and keeps the current one in id. Example:
   * if module_me_phone_num_input and module_me_receive_address_save are both missing, the three
   * consignee ids and the phone label succeed, the phone input lookup fails first, and only its
   * name is reported.
   */
  @NonNull
  public static ModuleMeActivityReceiveAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.module_me_consignee;
      TextView consigneeLabel = ViewBindings.findChildViewById(rootView, id);
      if (consigneeLabel == null) {
        break missingId;
      }

      id = R.id.module_me_consignee_input;
      EditText consigneeInput = ViewBindings.findChildViewById(rootView, id);
      if (consigneeInput == null) {
        break missingId;
      }

      id = R.id.module_me_consignee_input_tip;
      TextView consigneeInputTip = ViewBindings.findChildViewById(rootView, id);
      if (consigneeInputTip == null) {
        break missingId;
      }

      id = R.id.module_me_phone_num;
      TextView phoneNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumLabel == null) {
        break missingId;
      }

      id = R.id.module_me_phone_num_input;
      EditText phoneNumInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumInput == null) {
        break missingId;
      }

      id = R.id.module_me_phone_num_input_tip;
      TextView phoneNumInputTip = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumInputTip == null) {
        break missingId;
      }

      id = R.id.module_me_receive_address;
      TextView receiveAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressLabel == null) {
        break missingId;
      }

      // This cast uses no id and cannot reach the missing-id path, but a root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining three lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.module_me_receive_address_input;
      EditText receiveAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressInput == null) {
        break missingId;
      }

      id = R.id.module_me_receive_address_input_tip;
      TextView receiveAddressInputTip = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressInputTip == null) {
        break missingId;
      }

      id = R.id.module_me_receive_address_save;
      TextView receiveAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressSave == null) {
        break missingId;
      }

      return new ModuleMeActivityReceiveAddressBinding((ConstraintLayout) rootView, container,
          consigneeLabel, consigneeInput, consigneeInputTip, phoneNumInput, phoneNumInputTip,
          phoneNumLabel, receiveAddressInputTip, receiveAddressLabel, receiveAddressSave,
          receiveAddressInput);
    }
    // The message carries the full resource name from Resources.getResourceName rather than the
    // int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
