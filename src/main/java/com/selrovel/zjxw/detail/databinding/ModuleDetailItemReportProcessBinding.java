/*
 * Binds the layout module_detail_item_report_process to six required child views, three TextViews
 * and three plain Views, under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind, which fetches each child by id in a fixed order. bind stops at the first gap and reports
 * that id by name. The resulting holder is immutable, so every field is fixed once bind returns.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailItemReportProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView processContent;

  @NonNull
  public final TextView processDate;

  /**
   * Typed only as View, so without a cast callers get just the generic View operations;
   * processLineTop and pointView are typed the same way.
   */
  @NonNull
  public final View processLineBottom;

  @NonNull
  public final View processLineTop;

  @NonNull
  public final TextView processTime;

  @NonNull
  public final View pointView;

  private ModuleDetailItemReportProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView processContent, @NonNull TextView processDate,
      @NonNull View processLineBottom, @NonNull View processLineTop, @NonNull TextView processTime,
      @NonNull View pointView) {
    this.rootView = rootView;
    this.processContent = processContent;
    this.processDate = processDate;
    this.processLineBottom = processLineBottom;
    this.processLineTop = processLineTop;
    this.processTime = processTime;
    this.pointView = pointView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemReportProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemReportProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation through addView, so here the parent only shapes layout
    // parameters; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_item_report_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemReportProcessBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order, and the first failure ends the search. If
      // several views are absent only the first in this sequence is reported, so a missing
      // module_detail_process_content hides any later gaps.
      id = R.id.module_detail_process_content;
      TextView processContent = ViewBindings.findChildViewById(rootView, id);
      if (processContent == null) {
        break missingId;
      }

      id = R.id.module_detail_process_date;
      TextView processDate = ViewBindings.findChildViewById(rootView, id);
      if (processDate == null) {
        break missingId;
      }

      id = R.id.module_detail_process_line_bottom;
      View processLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (processLineBottom == null) {
        break missingId;
      }

      id = R.id.module_detail_process_line_top;
      View processLineTop = ViewBindings.findChildViewById(rootView, id);
      if (processLineTop == null) {
        break missingId;
      }

      id = R.id.module_detail_process_time;
      TextView processTime = ViewBindings.findChildViewById(rootView, id);
      if (processTime == null) {
        break missingId;
      }

      // Unlike the other five, this id has no module_detail_ prefix, and the layout must define
      // exactly this name.
      id = R.id.point;
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      return new ModuleDetailItemReportProcessBinding((ConstraintLayout) rootView, processContent,
          processDate, processLineBottom, processLineTop, processTime, pointView);
    }
    // Example: with the date view missing, id still holds module_detail_process_date when the
    // break fires, so the message ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
