/*
 * Connects the settings screen layout, whose root is a ScrollView, to thirteen typed fields for
 * its rows, switches, divider and logout text. Both inflate overloads build the view tree and then
 * hand it to bind. bind looks up every required child by resource id and builds the holder only
 * when all of them exist. If any child is absent, it throws a NullPointerException that names the
 * id, so a layout edit that drops or retypes an id fails as soon as the screen is bound.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.SwitchView;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.widget.ItemLayout;

/**
 * All fields are final and the constructor is private, so an instance can only come from bind and
 * always holds non-null views.
 */
public final class ModuleMeActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ItemLayout aboutButton;

  @NonNull
  public final ItemLayout accountItem;

  @NonNull
  public final ItemLayout clearCacheButton;

  @NonNull
  public final ItemLayout copyrightItem;

  @NonNull
  public final ItemLayout currencySetting;

  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final ItemLayout privacyItem;

  @NonNull
  public final ItemLayout protocolItem;

  @NonNull
  public final RelativeLayout pushButton;

  @NonNull
  public final SwitchView pushSwitch;

  @NonNull
  public final View settingDivider;

  @NonNull
  public final RelativeLayout autoUpdateLayout;

  @NonNull
  public final SwitchView switchAutoUpdate;

  /**
   * The arguments are positional, and nine of them share the type ItemLayout. Swapping two of
   * those in the call at the end of bind still compiles but wires each field to the wrong row.
   */
  private ModuleMeActivitySettingBinding(@NonNull ScrollView rootView,
      @NonNull ItemLayout aboutButton, @NonNull ItemLayout accountItem,
      @NonNull ItemLayout clearCacheButton, @NonNull ItemLayout copyrightItem,
      @NonNull ItemLayout currencySetting, @NonNull TextView logoutButton,
      @NonNull ItemLayout privacyItem, @NonNull ItemLayout protocolItem,
      @NonNull RelativeLayout pushButton, @NonNull SwitchView pushSwitch,
      @NonNull View settingDivider, @NonNull RelativeLayout autoUpdateLayout,
      @NonNull SwitchView switchAutoUpdate) {
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.accountItem = accountItem;
    this.clearCacheButton = clearCacheButton;
    this.copyrightItem = copyrightItem;
    this.currencySetting = currencySetting;
    this.logoutButton = logoutButton;
    this.privacyItem = privacyItem;
    this.protocolItem = protocolItem;
    this.pushButton = pushButton;
    this.pushSwitch = pushSwitch;
    this.settingDivider = settingDivider;
    this.autoUpdateLayout = autoUpdateLayout;
    this.switchAutoUpdate = switchAutoUpdate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root itself, but a non-null parent is still used
    // to build LayoutParams for the root.
    View root = inflater.inflate(R.layout.module_me_activity_setting, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivitySettingBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, not in field order. If btn_logout and
      // item_account are both missing, only btn_logout is reported.
      id = R.id.btn_about;
      ItemLayout aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        // The break skips the return and leaves id holding the id that failed, which the code
        // after the block turns into a name.
        break missingId;
      }

      id = R.id.btn_clear_cache;
      ItemLayout clearCacheButton = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheButton == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.btn_push;
      RelativeLayout pushButton = ViewBindings.findChildViewById(rootView, id);
      if (pushButton == null) {
        break missingId;
      }

      id = R.id.item_account;
      ItemLayout accountItem = ViewBindings.findChildViewById(rootView, id);
      if (accountItem == null) {
        break missingId;
      }

      id = R.id.item_copyright;
      ItemLayout copyrightItem = ViewBindings.findChildViewById(rootView, id);
      if (copyrightItem == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      ItemLayout privacyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyItem == null) {
        break missingId;
      }

      id = R.id.item_protocol;
      ItemLayout protocolItem = ViewBindings.findChildViewById(rootView, id);
      if (protocolItem == null) {
        break missingId;
      }

      id = R.id.module_me_currency_setting;
      ItemLayout currencySetting = ViewBindings.findChildViewById(rootView, id);
      if (currencySetting == null) {
        break missingId;
      }

      id = R.id.module_me_view_setting_divider;
      View settingDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingDivider == null) {
        break missingId;
      }

      id = R.id.rl_auto_update;
      RelativeLayout autoUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateLayout == null) {
        break missingId;
      }

      id = R.id.switch_auto_update;
      SwitchView switchAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoUpdate == null) {
        break missingId;
      }

      id = R.id.switch_push;
      SwitchView pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups returned non-null.
      return new ModuleMeActivitySettingBinding((ScrollView) rootView, aboutButton, accountItem,
          clearCacheButton, copyrightItem, currencySetting, logoutButton, privacyItem, protocolItem,
          pushButton, pushSwitch, settingDivider, autoUpdateLayout, switchAutoUpdate);
    }
    // getResourceName gives the package:type/entry form, for example ending in ":id/btn_push". The
    // local missingId does not clash with the label, because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
