/*
 * Binds the short-news tip dialog layout, a LinearLayout root with a close text and a go-setting
 * text, to typed fields. Inflating goes through bind, which looks the two texts up by ID in that
 * order and fails fast on the first one that is absent.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailShortNewsLinearStyleTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView goSetting;

  private ModuleDetailShortNewsLinearStyleTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView close, @NonNull TextView goSetting) {
    this.rootView = rootView;
    this.close = close;
    this.goSetting = goSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailShortNewsLinearStyleTipDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailShortNewsLinearStyleTipDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but false, so only the addView below attaches the root;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_short_news_linear_style_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailShortNewsLinearStyleTipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.module_detail_close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // This is checked only after close was found, so when both are absent the exception names
      // module_detail_close.
      id = R.id.module_detail_go_setting;
      TextView goSetting = ViewBindings.findChildViewById(rootView, id);
      if (goSetting == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-ID error.
      return new ModuleDetailShortNewsLinearStyleTipDialogBinding((LinearLayout) rootView, close,
          goSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
