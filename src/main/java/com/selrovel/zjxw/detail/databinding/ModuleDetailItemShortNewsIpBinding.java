/*
 * Binds the layout module_detail_item_short_news_ip, whose root is the TextView itself; bind only
 * null-checks and casts the root, so there is no child search and no missing-view error.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

import java.util.Objects;

public final class ModuleDetailItemShortNewsIpBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView ipText;

  private ModuleDetailItemShortNewsIpBinding(@NonNull TextView rootView,
      @NonNull TextView ipText) {
    this.rootView = rootView;
    this.ipText = ipText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemShortNewsIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemShortNewsIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by addView after inflation; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_detail_item_short_news_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemShortNewsIpBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with message rootView; a root that is not a
    // TextView fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    TextView ipText = (TextView) rootView;

    // Both fields receive the same TextView, so getRoot and ipText are interchangeable references.
    return new ModuleDetailItemShortNewsIpBinding(ipText, ipText);
  }
}
