/*
 * Binds the currency-setting layout: three ItemLayout rows for default home, default news channel
 * and font size, plus an auto-play row. The auto-play row is a RelativeLayout together with the
 * core UI SwitchView. bind resolves these five children in order and constructs the binding only
 * once all of them exist, so the public fields are set once and are never null.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.SwitchView;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.widget.ItemLayout;

/**
 * View binding for {@code R.layout.module_me_activity_currency_setting}.
 * The root {@link android.widget.LinearLayout} is returned by {@link #getRoot()}.
 */
public final class ModuleMeActivityCurrencySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ItemLayout fields come from ids prefixed module_me_item_, and the field names drop
   * that prefix.
   */
  @NonNull
  public final ItemLayout itemDefaultHome;

  @NonNull
  public final ItemLayout itemDefaultNewsChannel;

  @NonNull
  public final ItemLayout itemFontSize;

  /**
   * Bound from module_me_rl_auto_play, and autoPlaySwitch likewise comes from
   * module_me_switch_auto_play. In both, the word order of the field name differs from the id.
   */
  @NonNull
  public final RelativeLayout autoPlayLayout;

  @NonNull
  public final SwitchView autoPlaySwitch;

  private ModuleMeActivityCurrencySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayout itemDefaultHome, @NonNull ItemLayout itemDefaultNewsChannel,
      @NonNull ItemLayout itemFontSize, @NonNull RelativeLayout autoPlayLayout,
      @NonNull SwitchView autoPlaySwitch) {
    this.rootView = rootView;
    this.itemDefaultHome = itemDefaultHome;
    this.itemDefaultNewsChannel = itemDefaultNewsChannel;
    this.itemFontSize = itemFontSize;
    this.autoPlayLayout = autoPlayLayout;
    this.autoPlaySwitch = autoPlaySwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityCurrencySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityCurrencySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only, and the root is attached by hand below when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_me_activity_currency_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityCurrencySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order. If font size and the switch are both absent, id stops at
    // module_me_item_font_size and the two auto-play lookups never run.
    missingId: {
      id = R.id.module_me_item_default_home;
      ItemLayout itemDefaultHome = ViewBindings.findChildViewById(rootView, id);
      if (itemDefaultHome == null) {
        break missingId;
      }

      id = R.id.module_me_item_default_news_channel;
      ItemLayout itemDefaultNewsChannel = ViewBindings.findChildViewById(rootView, id);
      if (itemDefaultNewsChannel == null) {
        break missingId;
      }

      id = R.id.module_me_item_font_size;
      ItemLayout itemFontSize = ViewBindings.findChildViewById(rootView, id);
      if (itemFontSize == null) {
        break missingId;
      }

      id = R.id.module_me_rl_auto_play;
      RelativeLayout autoPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayLayout == null) {
        break missingId;
      }

      id = R.id.module_me_switch_auto_play;
      SwitchView autoPlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoPlaySwitch == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root, so a different root type throws ClassCastException
      // even with all five children present.
      return new ModuleMeActivityCurrencySettingBinding((LinearLayout) rootView, itemDefaultHome,
          itemDefaultNewsChannel, itemFontSize, autoPlayLayout, autoPlaySwitch);
    }
    // getResourceName turns the stored id into a readable name, so the exception points at the
    // layout id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
