package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

/**
 * Holds typed references to the fifteen views of one reporter help zone item, including the
 * RecyclerView reporterHelpZoneAttach and layout-only helpers such as barrier and space; every
 * field is final and set only through bind.
 */
public final class ModuleBizItemReporterHelpZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final View point;

  @NonNull
  public final RecyclerView reporterHelpZoneAttach;

  @NonNull
  public final ImageView reporterHelpZoneAvatar;

  @NonNull
  public final ImageView reporterHelpZoneCert;

  @NonNull
  public final TextView reporterHelpZoneDesc;

  @NonNull
  public final ImageView reporterHelpZoneOfficialCert;

  @NonNull
  public final ImageView reporterHelpZoneStatus;

  @NonNull
  public final TextView reporterHelpZoneTime;

  @NonNull
  public final TextView reporterHelpZoneTitle;

  @NonNull
  public final TextView reporterHelpZoneUserName;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvPublishTime;

  private ModuleBizItemReporterHelpZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clUserInfo, @NonNull View point,
      @NonNull RecyclerView reporterHelpZoneAttach, @NonNull ImageView reporterHelpZoneAvatar,
      @NonNull ImageView reporterHelpZoneCert, @NonNull TextView reporterHelpZoneDesc,
      @NonNull ImageView reporterHelpZoneOfficialCert, @NonNull ImageView reporterHelpZoneStatus,
      @NonNull TextView reporterHelpZoneTime, @NonNull TextView reporterHelpZoneTitle,
      @NonNull TextView reporterHelpZoneUserName, @NonNull Space space,
      @NonNull TextView tvPublishTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clUserInfo = clUserInfo;
    this.point = point;
    this.reporterHelpZoneAttach = reporterHelpZoneAttach;
    this.reporterHelpZoneAvatar = reporterHelpZoneAvatar;
    this.reporterHelpZoneCert = reporterHelpZoneCert;
    this.reporterHelpZoneDesc = reporterHelpZoneDesc;
    this.reporterHelpZoneOfficialCert = reporterHelpZoneOfficialCert;
    this.reporterHelpZoneStatus = reporterHelpZoneStatus;
    this.reporterHelpZoneTime = reporterHelpZoneTime;
    this.reporterHelpZoneTitle = reporterHelpZoneTitle;
    this.reporterHelpZoneUserName = reporterHelpZoneUserName;
    this.space = space;
    this.tvPublishTime = tvPublishTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizItemReporterHelpZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizItemReporterHelpZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the view is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_item_reporter_help_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizItemReporterHelpZoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and each assigns id before searching, so the error names the
    // first absent view in this order; for example, if both reporter_help_zone_desc and
    // tv_publish_time are missing, only reporter_help_zone_desc is reported.
    missingId: {
      id = R.id.barrier;
      // findChildViewById is generic, so the declared type is enforced by a cast on assignment: a
      // view with this id that is not a Barrier throws ClassCastException rather than taking the
      // missing-view path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.point;
      // Declared as a plain View, so any widget type carrying the point id is accepted here.
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.reporter_help_zone_attach;
      // The adapter and layout manager for this list are not set in this class, so the caller must
      // configure them after binding.
      RecyclerView reporterHelpZoneAttach = ViewBindings.findChildViewById(rootView, id);
      if (reporterHelpZoneAttach == null) {
        break missingId;
      }

      id = R.id.reporter_help_zone_avatar;
      ImageView reporterHelpZoneAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reporterHelpZoneAvatar == null) {
        break missingId;
      }

      id = R.id.reporter_help_zone_cert;
      ImageView reporterHelpZoneCert = ViewBindings.findChildViewById(rootView, id);
      if (reporterHelpZoneCert == null) {
        break missingId;
      }

      id = R.id.reporter_help_zone_desc;
      TextView reporterHelpZoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (reporterHelpZoneDesc == null) {
        break missingId;
      }

      id = R.id.reporter_help_zone_official_cert;
      ImageView reporterHelpZoneOfficialCert = ViewBindings.findChildViewById(rootView, id);
      if (reporterHelpZoneOfficialCert == null) {
        break missingId;
      }

      id = R.id.reporter_help_zone_status;
      ImageView reporterHelpZoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (reporterHelpZoneStatus == null) {
        break missingId;
      }

      id = R.id.reporter_help_zone_time;
      TextView reporterHelpZoneTime = ViewBindings.findChildViewById(rootView, id);
      if (reporterHelpZoneTime == null) {
        break missingId;
      }

      id = R.id.reporter_help_zone_title;
      TextView reporterHelpZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (reporterHelpZoneTitle == null) {
        break missingId;
      }

      id = R.id.reporter_help_zone_user_name;
      TextView reporterHelpZoneUserName = ViewBindings.findChildViewById(rootView, id);
      if (reporterHelpZoneUserName == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups returned non-null; the root itself is cast,
      // so a root that is not a ConstraintLayout throws ClassCastException here.
      return new ModuleBizItemReporterHelpZoneBinding((ConstraintLayout) rootView, barrier,
          clUserInfo, point, reporterHelpZoneAttach, reporterHelpZoneAvatar, reporterHelpZoneCert,
          reporterHelpZoneDesc, reporterHelpZoneOfficialCert, reporterHelpZoneStatus,
          reporterHelpZoneTime, reporterHelpZoneTitle, reporterHelpZoneUserName, space,
          tvPublishTime);
    }
    // getResourceName gives the full resource name, such as "package:id/space", so the message
    // identifies the exact id; it throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
