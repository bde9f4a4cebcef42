/*
 * Gives typed access to the module_biz_item_reporter_help_attach layout: a ConstraintLayout root
 * holding two ImageView children. Both inflate overloads turn the layout into a view tree and pass
 * its root to bind, which looks up each child by id and builds the holder with final fields.
 * Callers then read reporterHelpItemAttachPic, reporterHelpItemAttachVideoFlag and getRoot. If a
 * required id cannot be found, bind throws a NullPointerException that names it, so a layout edit
 * that drops a view fails when binding.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizItemReporterHelpAttachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView reporterHelpItemAttachPic;

  @NonNull
  public final ImageView reporterHelpItemAttachVideoFlag;

  private ModuleBizItemReporterHelpAttachBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reporterHelpItemAttachPic,
      @NonNull ImageView reporterHelpItemAttachVideoFlag) {
    this.rootView = rootView;
    this.reporterHelpItemAttachPic = reporterHelpItemAttachPic;
    this.reporterHelpItemAttachVideoFlag = reporterHelpItemAttachVideoFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizItemReporterHelpAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizItemReporterHelpAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // while still returning the layout's own root; attaching is then done by hand, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_biz_item_reporter_help_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizItemReporterHelpAttachBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.reporter_help_item_attach_pic;
      ImageView reporterHelpItemAttachPic = ViewBindings.findChildViewById(rootView, id);
      if (reporterHelpItemAttachPic == null) {
        break missingId;
      }

      id = R.id.reporter_help_item_attach_video_flag;
      ImageView reporterHelpItemAttachVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (reporterHelpItemAttachVideoFlag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new ModuleBizItemReporterHelpAttachBinding((ConstraintLayout) rootView,
          reporterHelpItemAttachPic, reporterHelpItemAttachVideoFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
