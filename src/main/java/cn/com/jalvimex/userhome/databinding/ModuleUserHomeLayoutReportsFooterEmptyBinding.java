/*
 * Binds the module_user_home_layout_reports_footer_empty layout's root and its three required
 * children to final fields. inflate inflates the layout and hands the root to bind. bind finds
 * each child by id and builds the binding, or throws a NullPointerException naming the first id
 * not found.
 */
package cn.com.jalvimex.userhome.databinding;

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

import cn.com.jalvimex.userhome.R;

public final class ModuleUserHomeLayoutReportsFooterEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from their ids: iconImage is iv_icon, contentText is tv_content and
   * emptyReportText is tv_empty_report.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView emptyReportText;

  private ModuleUserHomeLayoutReportsFooterEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView contentText,
      @NonNull TextView emptyReportText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentText = contentText;
    this.emptyReportText = emptyReportText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserHomeLayoutReportsFooterEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserHomeLayoutReportsFooterEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.module_user_home_layout_reports_footer_empty, parent,
            false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserHomeLayoutReportsFooterEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // iv_icon and tv_content are the same id constants the works footer and flexbox tag bindings
      // look up, each within its own root.
      id = R.id.iv_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_empty_report;
      TextView emptyReportText = ViewBindings.findChildViewById(rootView, id);
      if (emptyReportText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ModuleUserHomeLayoutReportsFooterEmptyBinding((ConstraintLayout) rootView,
          iconImage, contentText, emptyReportText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
