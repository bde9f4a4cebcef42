/*
 * Binds the module_biz_dialog_wifi_auto_update layout: inflate creates its RelativeLayout root,
 * and bind looks up the confirm, setting tip, title and wifi tip text views by id. The root is
 * stored twice, as the private rootView_ returned by getRoot and as the public rootView field, so
 * both refer to the same view. Any missing text view makes bind throw with that view's resource
 * name.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizDialogWifiAutoUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView confirm;

  /**
   * Same object as rootView_ and getRoot(), set from the root passed to bind rather than found by
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView settingTip;

  @NonNull
  public final TextView updateTitle;

  @NonNull
  public final TextView wifiTip;

  private ModuleBizDialogWifiAutoUpdateBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView confirm, @NonNull RelativeLayout rootView,
      @NonNull TextView settingTip, @NonNull TextView updateTitle, @NonNull TextView wifiTip) {
    this.rootView_ = rootView_;
    this.confirm = confirm;
    this.rootView = rootView;
    this.settingTip = settingTip;
    this.updateTitle = updateTitle;
    this.wifiTip = wifiTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ModuleBizDialogWifiAutoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogWifiAutoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_biz_dialog_wifi_auto_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogWifiAutoUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Taken by casting the root itself, so unlike the text views it needs no lookup and cannot
      // be missing; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.setting_tip;
      TextView settingTip = ViewBindings.findChildViewById(rootView, id);
      if (settingTip == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      id = R.id.wifi_tip;
      TextView wifiTip = ViewBindings.findChildViewById(rootView, id);
      if (wifiTip == null) {
        break missingId;
      }

      // The constructor takes the cast root first and the local rootView_ third; both are the same
      // RelativeLayout.
      return new ModuleBizDialogWifiAutoUpdateBinding((RelativeLayout) rootView, confirm, rootView_,
          settingTip, updateTitle, wifiTip);
    }
    // id holds the first id whose lookup returned null; for example, R.id.setting_tip when confirm
    // was found but the setting tip was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
