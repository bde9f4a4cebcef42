/*
 * Wraps the root of the module_biz_find_friends_tag_hot_item_layout layout, which must be a
 * RelativeLayout, and exposes no child views. bind performs no lookups, so the only ways it can
 * fail are a null root or a root of another type.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizFindFriendsTagHotItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ModuleBizFindFriendsTagHotItemLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizFindFriendsTagHotItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizFindFriendsTagHotItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the item root rather than the
    // parent.
    View root = inflater.inflate(R.layout.module_biz_find_friends_tag_hot_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizFindFriendsTagHotItemLayoutBinding bind(@NonNull View rootView) {
    // The only check before construction. A null root fails here with the message "rootView"
    // instead of failing later on a cast or a lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a RelativeLayout throws ClassCastException here.
    return new ModuleBizFindFriendsTagHotItemLayoutBinding((RelativeLayout) rootView);
  }
}
