/*
 * Binds the layout module_detail_item_report_title, whose root is itself a TextView; bind looks up
 * no children and has no missing-view error path, and simply casts the root and stores it twice.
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

public final class ModuleDetailItemReportTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleText;

  private ModuleDetailItemReportTitleBinding(@NonNull TextView rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemReportTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemReportTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is left to addView so bind gets the inflated TextView itself, not the parent;
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_item_report_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemReportTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView; a root that is
    // not a TextView fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    TextView titleText = (TextView) rootView;

    // rootView and titleText are the same object, so a change made through either reference shows
    // on the one view.
    return new ModuleDetailItemReportTitleBinding(titleText, titleText);
  }
}
