/*
 * Binds a layout whose root ConstraintLayout is itself the reason container, plus a RecyclerView
 * and a submit text view. bind takes the container by casting the root rather than searching for
 * it, then looks up the two children by ID. If either child is missing, bind throws and names that
 * ID.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so this field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout moduleBizReportReasonContainer;

  @NonNull
  public final RecyclerView moduleBizRvReportReason;

  @NonNull
  public final TextView moduleBizTvSubmit;

  private ModuleBizActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout moduleBizReportReasonContainer,
      @NonNull RecyclerView moduleBizRvReportReason, @NonNull TextView moduleBizTvSubmit) {
    this.rootView = rootView;
    this.moduleBizReportReasonContainer = moduleBizReportReasonContainer;
    this.moduleBizRvReportReason = moduleBizRvReportReason;
    this.moduleBizTvSubmit = moduleBizTvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below when requested, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizActivityReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself, so it is cast rather than looked up and needs no
      // null check; id is not set yet, but every break comes after the next assignment, so id is
      // always set when the error path reads it.
      ConstraintLayout moduleBizReportReasonContainer = (ConstraintLayout) rootView;

      id = R.id.module_biz_rv_report_reason;
      RecyclerView moduleBizRvReportReason = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizRvReportReason == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_submit;
      TextView moduleBizTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvSubmit == null) {
        break missingId;
      }

      // The root appears twice, once as the root and once as the container field.
      return new ModuleBizActivityReportBinding((ConstraintLayout) rootView,
          moduleBizReportReasonContainer, moduleBizRvReportReason, moduleBizTvSubmit);
    }
    // Converts the numeric ID of whichever child was missing back to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
