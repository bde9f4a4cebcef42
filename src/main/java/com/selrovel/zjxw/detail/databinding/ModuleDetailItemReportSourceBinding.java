/*
 * Binds the layout module_detail_item_report_source to eleven required child views under a
 * ConstraintLayout root: six ImageViews, three TextViews, one nested ConstraintLayout and one
 * ReportAttentionView. inflate builds the tree and delegates to bind, which resolves each id in
 * turn below the root. bind either returns a fully populated, immutable holder or throws, naming
 * the first id it could not find. No field can be null after a successful bind, so callers can use
 * the fields without null checks.
 */
package com.selrovel.zjxw.detail.databinding;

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

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.ReportAttentionView;

public final class ModuleDetailItemReportSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarBorder;

  @NonNull
  public final ImageView medal;

  @NonNull
  public final ImageView officialCert;

  @NonNull
  public final ImageView reportStatus;

  /**
   * The layout element with this id must be a ReportAttentionView or a subclass of it, because the
   * assignment in bind casts the lookup result to this type.
   */
  @NonNull
  public final ReportAttentionView sourceAttentionContainer;

  @NonNull
  public final ImageView sourceCert;

  /**
   * A second ConstraintLayout, found by id below the root; it is a different object from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout sourceContainer;

  @NonNull
  public final ImageView sourceIcon;

  @NonNull
  public final TextView sourceIpAddress;

  @NonNull
  public final TextView sourceName;

  @NonNull
  public final TextView sourceTime;

  private ModuleDetailItemReportSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarBorder, @NonNull ImageView medal, @NonNull ImageView officialCert,
      @NonNull ImageView reportStatus, @NonNull ReportAttentionView sourceAttentionContainer,
      @NonNull ImageView sourceCert, @NonNull ConstraintLayout sourceContainer,
      @NonNull ImageView sourceIcon, @NonNull TextView sourceIpAddress,
      @NonNull TextView sourceName, @NonNull TextView sourceTime) {
    this.rootView = rootView;
    this.avatarBorder = avatarBorder;
    this.medal = medal;
    this.officialCert = officialCert;
    this.reportStatus = reportStatus;
    this.sourceAttentionContainer = sourceAttentionContainer;
    this.sourceCert = sourceCert;
    this.sourceContainer = sourceContainer;
    this.sourceIcon = sourceIcon;
    this.sourceIpAddress = sourceIpAddress;
    this.sourceName = sourceName;
    this.sourceTime = sourceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemReportSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemReportSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView after inflation, so bind always gets the inflated root and
    // not the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_item_report_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemReportSourceBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Eleven lookups follow in constructor order. Each failure breaks out at once, so the
      // exception names only the earliest absent id and the later views are never searched.
      id = R.id.module_detail_avatar_border;
      ImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.module_detail_medal;
      ImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.module_detail_official_cert;
      ImageView officialCert = ViewBindings.findChildViewById(rootView, id);
      if (officialCert == null) {
        break missingId;
      }

      id = R.id.module_detail_report_status;
      ImageView reportStatus = ViewBindings.findChildViewById(rootView, id);
      if (reportStatus == null) {
        break missingId;
      }

      id = R.id.module_detail_source_attention_container;
      // The generic lookup lets this assignment compile for the custom type; if the view with this
      // id has another class, a ClassCastException occurs here instead of the missing-view path.
      ReportAttentionView sourceAttentionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sourceAttentionContainer == null) {
        break missingId;
      }

      id = R.id.module_detail_source_cert;
      ImageView sourceCert = ViewBindings.findChildViewById(rootView, id);
      if (sourceCert == null) {
        break missingId;
      }

      id = R.id.module_detail_source_container;
      ConstraintLayout sourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (sourceContainer == null) {
        break missingId;
      }

      id = R.id.module_detail_source_icon;
      ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.module_detail_source_ip_address;
      TextView sourceIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (sourceIpAddress == null) {
        break missingId;
      }

      id = R.id.module_detail_source_name;
      TextView sourceName = ViewBindings.findChildViewById(rootView, id);
      if (sourceName == null) {
        break missingId;
      }

      id = R.id.module_detail_source_time;
      TextView sourceTime = ViewBindings.findChildViewById(rootView, id);
      if (sourceTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root must itself be a
      // ConstraintLayout, separate from sourceContainer.
      return new ModuleDetailItemReportSourceBinding((ConstraintLayout) rootView, avatarBorder,
          medal, officialCert, reportStatus, sourceAttentionContainer, sourceCert, sourceContainer,
          sourceIcon, sourceIpAddress, sourceName, sourceTime);
    }
    // Example: if the layout lacked module_detail_source_ip_address, the first eight lookups pass
    // and id holds that ninth id at the break; getResourceName turns it into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
