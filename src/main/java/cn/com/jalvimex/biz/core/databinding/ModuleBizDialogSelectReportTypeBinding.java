/*
 * Holds direct references to the eleven views of the module_biz_dialog_select_report_type layout
 * under a ConstraintLayout root. The fields form two parallel sets, one named AiReport and one
 * named NormalReport, plus a close ImageView. Each set has a ConstraintLayout, an image, an arrow
 * image, a TextView and a description TextView. Inflating goes through the three-argument inflate,
 * which always ends in bind. bind resolves all eleven ids in a fixed order and either returns a
 * complete binding or throws on the first id it cannot find.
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

public final class ModuleBizDialogSelectReportTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the view passed to bind, not one found inside
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two ConstraintLayout fields are looked up by id like the other views, so they are views
   * found under the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout moduleBizClAiReport;

  @NonNull
  public final ConstraintLayout moduleBizClNormalReport;

  @NonNull
  public final ImageView moduleBizClose;

  @NonNull
  public final ImageView moduleBizIvAiReport;

  @NonNull
  public final ImageView moduleBizIvAiReportArrow;

  @NonNull
  public final ImageView moduleBizIvNormalReport;

  @NonNull
  public final ImageView moduleBizIvNormalReportArrow;

  @NonNull
  public final TextView moduleBizTvAiReport;

  @NonNull
  public final TextView moduleBizTvAiReportDescription;

  @NonNull
  public final TextView moduleBizTvNormalReport;

  @NonNull
  public final TextView moduleBizTvNormalReportDescription;

  /**
   * Private and only reached from bind after all eleven lookups succeed, so no field is ever null.
   */
  private ModuleBizDialogSelectReportTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout moduleBizClAiReport,
      @NonNull ConstraintLayout moduleBizClNormalReport, @NonNull ImageView moduleBizClose,
      @NonNull ImageView moduleBizIvAiReport, @NonNull ImageView moduleBizIvAiReportArrow,
      @NonNull ImageView moduleBizIvNormalReport,
      @NonNull ImageView moduleBizIvNormalReportArrow, @NonNull TextView moduleBizTvAiReport,
      @NonNull TextView moduleBizTvAiReportDescription, @NonNull TextView moduleBizTvNormalReport,
      @NonNull TextView moduleBizTvNormalReportDescription) {
    this.rootView = rootView;
    this.moduleBizClAiReport = moduleBizClAiReport;
    this.moduleBizClNormalReport = moduleBizClNormalReport;
    this.moduleBizClose = moduleBizClose;
    this.moduleBizIvAiReport = moduleBizIvAiReport;
    this.moduleBizIvAiReportArrow = moduleBizIvAiReportArrow;
    this.moduleBizIvNormalReport = moduleBizIvNormalReport;
    this.moduleBizIvNormalReportArrow = moduleBizIvNormalReportArrow;
    this.moduleBizTvAiReport = moduleBizTvAiReport;
    this.moduleBizTvAiReportDescription = moduleBizTvAiReportDescription;
    this.moduleBizTvNormalReport = moduleBizTvNormalReport;
    this.moduleBizTvNormalReportDescription = moduleBizTvNormalReportDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogSelectReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the root gets no parent-derived layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogSelectReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attach
    // stays false here and attaching is handled just below.
    View root = inflater.inflate(R.layout.module_biz_dialog_select_report_type, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogSelectReportTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.module_biz_cl_ai_report;
      // findChildViewById is generic, so if a view with this id exists but is not a
      // ConstraintLayout the assignment throws ClassCastException instead of reaching the null
      // check.
      ConstraintLayout moduleBizClAiReport = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizClAiReport == null) {
        break missingId;
      }

      id = R.id.module_biz_cl_normal_report;
      ConstraintLayout moduleBizClNormalReport = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizClNormalReport == null) {
        break missingId;
      }

      id = R.id.module_biz_close;
      ImageView moduleBizClose = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizClose == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_ai_report;
      ImageView moduleBizIvAiReport = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvAiReport == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_ai_report_arrow;
      ImageView moduleBizIvAiReportArrow = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvAiReportArrow == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_normal_report;
      ImageView moduleBizIvNormalReport = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvNormalReport == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_normal_report_arrow;
      ImageView moduleBizIvNormalReportArrow = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvNormalReportArrow == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_ai_report;
      TextView moduleBizTvAiReport = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvAiReport == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_ai_report_description;
      TextView moduleBizTvAiReportDescription = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvAiReportDescription == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_normal_report;
      TextView moduleBizTvNormalReport = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvNormalReport == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_normal_report_description;
      TextView moduleBizTvNormalReportDescription = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvNormalReportDescription == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // fails here after all lookups have succeeded.
      return new ModuleBizDialogSelectReportTypeBinding((ConstraintLayout) rootView,
          moduleBizClAiReport, moduleBizClNormalReport, moduleBizClose, moduleBizIvAiReport,
          moduleBizIvAiReportArrow, moduleBizIvNormalReport, moduleBizIvNormalReportArrow,
          moduleBizTvAiReport, moduleBizTvAiReportDescription, moduleBizTvNormalReport,
          moduleBizTvNormalReportDescription);
    }
    // With eleven checks in sequence, a layout missing both module_biz_cl_ai_report and
    // module_biz_close reports only module_biz_cl_ai_report, since it is checked first;
    // getResourceName returns the id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
