/*
 * Inflates a header layout rooted in a ConstraintLayout and holds eight looked-up child views,
 * mostly text views, plus the root, as public final fields. Both inflate overloads end in bind.
 * bind fetches every child by id in a fixed order and throws a NullPointerException naming the
 * first missing id, so a broken layout fails before any field is used.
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

/**
 * View binding for the {@code module_detail_layout_top} layout.
 */
public final class ModuleDetailLayoutTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ConstraintLayout moduleDetailClTime;

  /**
   * Same object as rootView, taken by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvReporter;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming that every child view exists.
   */
  private ModuleDetailLayoutTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopBg, @NonNull ConstraintLayout moduleDetailClTime,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvChannelName,
      @NonNull TextView tvReadNum, @NonNull TextView tvReporter, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.moduleDetailClTime = moduleDetailClTime;
    this.rootLayout = rootLayout;
    this.tvChannelName = tvChannelName;
    this.tvReadNum = tvReadNum;
    this.tvReporter = tvReporter;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's LayoutParams during inflation. A true attachToParent adds
   * the root with a separate addView call, so parent must then be non-null.
   */
  @NonNull
  public static ModuleDetailLayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_detail_layout_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws with the root already in parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, because it is cast and its descendants
   * are searched.
   */
  @NonNull
  public static ModuleDetailLayoutTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_top_bg;
      // A null result means no descendant has this id. A view of another class would fail the
      // ImageView cast with ClassCastException instead.
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.module_detail_cl_time;
      ConstraintLayout moduleDetailClTime = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailClTime == null) {
        break missingId;
      }

      // The cast follows the first two checks, so a missing iv_top_bg or module_detail_cl_time is
      // reported before a wrong root class.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_reporter;
      TextView tvReporter = ViewBindings.findChildViewById(rootView, id);
      if (tvReporter == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleDetailLayoutTopBinding((ConstraintLayout) rootView, ivTopBg,
          moduleDetailClTime, rootLayout, tvChannelName, tvReadNum, tvReporter, tvSubtitle, tvTime,
          tvTitle);
    }
    // id holds the failing lookup's id. For example, a missing tv_time yields a message ending in
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
