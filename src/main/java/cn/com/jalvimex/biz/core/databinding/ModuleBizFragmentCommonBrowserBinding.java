/*
 * Holds typed references to eight views of one inflated layout plus its ConstraintLayout root,
 * among them a CommonWebView and one plain View. Both inflate overloads funnel into bind, and bind
 * also accepts a view inflated elsewhere. All ids are resolved before the private constructor
 * runs, so every instance carries all eight references. A missing id or a root of the wrong type
 * ends in an exception rather than a partial binding.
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

import com.common.bridge.widget.CommonWebView;

public final class ModuleBizFragmentCommonBrowserBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleDetailCrystalIvBack;

  @NonNull
  public final ImageView moduleDetailCrystalIvShare;

  @NonNull
  public final ImageView moduleDetailIvBack;

  @NonNull
  public final ImageView moduleDetailIvShare;

  @NonNull
  public final ImageView moduleDetailIvTitle;

  @NonNull
  public final TextView moduleDetailTvTitle;

  @NonNull
  public final CommonWebView moduleDetailWebView;

  /**
   * Declared as plain View, so any view class carrying the view_action_bar id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewActionBar;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ModuleBizFragmentCommonBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleDetailCrystalIvBack, @NonNull ImageView moduleDetailCrystalIvShare,
      @NonNull ImageView moduleDetailIvBack, @NonNull ImageView moduleDetailIvShare,
      @NonNull ImageView moduleDetailIvTitle, @NonNull TextView moduleDetailTvTitle,
      @NonNull CommonWebView moduleDetailWebView, @NonNull View viewActionBar) {
    this.rootView = rootView;
    this.moduleDetailCrystalIvBack = moduleDetailCrystalIvBack;
    this.moduleDetailCrystalIvShare = moduleDetailCrystalIvShare;
    this.moduleDetailIvBack = moduleDetailIvBack;
    this.moduleDetailIvShare = moduleDetailIvShare;
    this.moduleDetailIvTitle = moduleDetailIvTitle;
    this.moduleDetailTvTitle = moduleDetailTvTitle;
    this.moduleDetailWebView = moduleDetailWebView;
    this.viewActionBar = viewActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizFragmentCommonBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizFragmentCommonBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and attaching is left
    // to addView below.
    View root = inflater.inflate(R.layout.module_biz_fragment_common_browser, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizFragmentCommonBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Eight lookups in fixed order, stopping at the first null: if module_detail_iv_share and
      // module_detail_web_view were both missing, only module_detail_iv_share would be reported.
      id = R.id.module_detail_crystal_iv_back;
      ImageView moduleDetailCrystalIvBack = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailCrystalIvBack == null) {
        break missingId;
      }

      id = R.id.module_detail_crystal_iv_share;
      ImageView moduleDetailCrystalIvShare = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailCrystalIvShare == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_back;
      ImageView moduleDetailIvBack = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailIvBack == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_share;
      ImageView moduleDetailIvShare = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailIvShare == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_title;
      ImageView moduleDetailIvTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailIvTitle == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_title;
      TextView moduleDetailTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTvTitle == null) {
        break missingId;
      }

      id = R.id.module_detail_web_view;
      // The found view is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException here rather than the missing-view exception.
      CommonWebView moduleDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailWebView == null) {
        break missingId;
      }

      id = R.id.view_action_bar;
      View viewActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewActionBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even though every child
      // lookup passed.
      return new ModuleBizFragmentCommonBrowserBinding((ConstraintLayout) rootView,
          moduleDetailCrystalIvBack, moduleDetailCrystalIvShare, moduleDetailIvBack,
          moduleDetailIvShare, moduleDetailIvTitle, moduleDetailTvTitle, moduleDetailWebView,
          viewActionBar);
    }
    // Only reached through a break; the id is turned back into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
