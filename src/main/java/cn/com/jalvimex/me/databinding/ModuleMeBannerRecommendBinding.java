/*
 * Binds the recommend banner. The layout module_me_banner_recommend has a ConstraintLayout root
 * that holds a BannerView and a BannerIndicatorLayout. inflate loads it and calls bind, which
 * finds the indicator and then the banner view by id. A missing child makes bind throw with that
 * child's resource name, so a binding always has both views.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;

public final class ModuleMeBannerRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerIndicatorLayout bannerIndicator;

  @NonNull
  public final BannerView bannerView;

  private ModuleMeBannerRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerIndicatorLayout bannerIndicator, @NonNull BannerView bannerView) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeBannerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeBannerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Keeping attach false means inflate returns the
    // new root for bind.
    View root = inflater.inflate(R.layout.module_me_banner_recommend, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeBannerRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.banner_indicator;
      BannerIndicatorLayout bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      // The banner is checked only after the indicator is found. If both are absent, the message
      // names banner_indicator.
      id = R.id.banner_view;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ModuleMeBannerRecommendBinding((ConstraintLayout) rootView, bannerIndicator,
          bannerView);
    }
    // id is the one that failed, for example R.id.banner_view, and getResourceName turns it into
    // its full package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
