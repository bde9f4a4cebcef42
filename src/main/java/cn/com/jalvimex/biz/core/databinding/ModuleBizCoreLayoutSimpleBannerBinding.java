/*
 * Binds the module_biz_core_layout_simple_banner layout, whose root is itself a BannerView holding
 * a BannerIndicatorLayout child. bind looks up only the indicator and reuses the root as the
 * banner field. A missing indicator ends in a NullPointerException naming banner_indicator. Both
 * inflate overloads create the tree and delegate to bind.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;

public final class ModuleBizCoreLayoutSimpleBannerBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerIndicatorLayout bannerIndicator;

  @NonNull
  public final BannerView bannerView;

  private ModuleBizCoreLayoutSimpleBannerBinding(@NonNull BannerView rootView,
      @NonNull BannerIndicatorLayout bannerIndicator, @NonNull BannerView bannerView) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizCoreLayoutSimpleBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizCoreLayoutSimpleBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.module_biz_core_layout_simple_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizCoreLayoutSimpleBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.banner_indicator;
      // The indicator is the only child that can be missing. If it is, id still holds
      // banner_indicator, and that is the name the error reports.
      BannerIndicatorLayout bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      // The banner is the root view itself, so bannerView and getRoot() return one object. A root
      // of another type throws ClassCastException here rather than the missing-view error.
      BannerView bannerView = (BannerView) rootView;

      return new ModuleBizCoreLayoutSimpleBannerBinding((BannerView) rootView, bannerIndicator,
          bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
