/*
 * Holds typed references to three views of one inflated layout, two image views and a
 * CommonWebView, plus its ConstraintLayout root. Both inflate overloads end in bind, which
 * resolves every id before the private constructor runs, so an instance always has all three
 * references or is never built.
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

import com.common.bridge.widget.CommonWebView;

public final class ModuleBizFragmentCustomBrowserBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleDetailCrystalIvBack;

  @NonNull
  public final ImageView moduleDetailIvBack;

  @NonNull
  public final CommonWebView moduleDetailWebView;

  private ModuleBizFragmentCustomBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleDetailCrystalIvBack, @NonNull ImageView moduleDetailIvBack,
      @NonNull CommonWebView moduleDetailWebView) {
    this.rootView = rootView;
    this.moduleDetailCrystalIvBack = moduleDetailCrystalIvBack;
    this.moduleDetailIvBack = moduleDetailIvBack;
    this.moduleDetailWebView = moduleDetailWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizFragmentCustomBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes yield no LayoutParams and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizFragmentCustomBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only lends layout parameters.
    View root = inflater.inflate(R.layout.module_biz_fragment_custom_browser, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizFragmentCustomBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checked in this order; with both module_detail_iv_back and module_detail_web_view missing,
      // only module_detail_iv_back is named.
      id = R.id.module_detail_crystal_iv_back;
      ImageView moduleDetailCrystalIvBack = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailCrystalIvBack == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_back;
      ImageView moduleDetailIvBack = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailIvBack == null) {
        break missingId;
      }

      id = R.id.module_detail_web_view;
      CommonWebView moduleDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailWebView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ModuleBizFragmentCustomBrowserBinding((ConstraintLayout) rootView,
          moduleDetailCrystalIvBack, moduleDetailIvBack, moduleDetailWebView);
    }
    // The numeric id is resolved to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
