/*
 * Holds only the root of the find-friends layout; no child is looked up, so bind succeeds for any
 * non-null view and never reads resources.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityFindFriendsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ModuleMeActivityFindFriendsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityFindFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityFindFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attachToParent true with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.module_me_activity_find_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityFindFriendsBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, this check alone rejects a null tree, and the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleMeActivityFindFriendsBinding(rootView);
  }
}
