/*
 * Binds the module_biz_core_report_item layout to typed fields: a ConstraintLayout root with a
 * reason TextView and a selection ImageView. The inflate overloads create the view tree and pass
 * it to bind. bind looks up the reason, then the selection image, and builds the binding only if
 * both exist. Otherwise it throws a NullPointerException naming the first id that failed.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizCoreReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moduleBizReportReason;

  @NonNull
  public final ImageView moduleBizReportReasonSelect;

  private ModuleBizCoreReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moduleBizReportReason, @NonNull ImageView moduleBizReportReasonSelect) {
    this.rootView = rootView;
    this.moduleBizReportReason = moduleBizReportReason;
    this.moduleBizReportReasonSelect = moduleBizReportReasonSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizCoreReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller places getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizCoreReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root can get layout params from it. Attaching is left to addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_biz_core_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizCoreReportItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The reason text is checked first. If both views are absent, only module_biz_report_reason
      // is reported and the select image is never looked up.
      id = R.id.module_biz_report_reason;
      TextView moduleBizReportReason = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizReportReason == null) {
        break missingId;
      }

      id = R.id.module_biz_report_reason_select;
      ImageView moduleBizReportReasonSelect = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizReportReasonSelect == null) {
        break missingId;
      }

      // Runs only after both lookups succeeded. Casting a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ModuleBizCoreReportItemBinding((ConstraintLayout) rootView, moduleBizReportReason,
          moduleBizReportReasonSelect);
    }
    // id holds the id whose lookup returned null. It is converted to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
