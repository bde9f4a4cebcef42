/*
 * Binds the contacts empty state shown when permission is missing. The layout
 * module_me_contacts_permission_empty has a LinearLayout root, which also serves as contentLayout,
 * and a Button found by btn_go_setting. bind looks up the button first and only then casts the
 * root. A missing button throws with its id, and a wrong root type throws ClassCastException.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeContactsPermissionEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goSettingButton;

  /**
   * This is the root LinearLayout, the same object as rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ModuleMeContactsPermissionEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull Button goSettingButton, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.goSettingButton = goSettingButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeContactsPermissionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeContactsPermissionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params suited to it. Leaving attach false means inflate
    // returns the root for bind.
    View root = inflater.inflate(R.layout.module_me_contacts_permission_empty, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails with a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeContactsPermissionEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_go_setting;
      Button goSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (goSettingButton == null) {
        break missingId;
      }

      // The cast follows the button lookup, so a missing button is reported before any wrong root
      // type.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ModuleMeContactsPermissionEmptyBinding((LinearLayout) rootView, goSettingButton,
          contentLayout);
    }
    // btn_go_setting is the only lookup, so any missing-view message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
