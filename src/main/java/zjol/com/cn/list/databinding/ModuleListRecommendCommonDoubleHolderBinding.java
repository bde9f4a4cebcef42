/*
 * Gives typed access to a layout whose ConstraintLayout root holds a BannerIndicatorLayout, a
 * BannerView and a RecommendTitleView. Both inflate overloads end in bind, which requires all
 * three children and throws on the first one missing, so an instance never holds a null view.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendTitleView;

/**
 * ModuleListRecommendCommonDoubleHolderBinding 是布局 module_list_recommend_common_double_holder
 * 的 View Binding 类，用于访问该布局中定义的控件。
 */
public final class ModuleListRecommendCommonDoubleHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerIndicatorLayout bannerIndicator;

  @NonNull
  public final BannerView bannerList;

  @NonNull
  public final RecommendTitleView recommendTitle;

  private ModuleListRecommendCommonDoubleHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerIndicatorLayout bannerIndicator, @NonNull BannerView bannerList,
      @NonNull RecommendTitleView recommendTitle) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerList = bannerList;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendCommonDoubleHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendCommonDoubleHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below. That is why a
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.module_list_recommend_common_double_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendCommonDoubleHolderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.bannerIndicator;
      // The indicator is looked up first, then the banner, then the title. When more than one is
      // missing, the message names bannerIndicator.
      BannerIndicatorLayout bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.bannerList;
      BannerView bannerList = ViewBindings.findChildViewById(rootView, id);
      if (bannerList == null) {
        break missingId;
      }

      id = R.id.recommendTitle;
      RecommendTitleView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      // All three children have been found. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ModuleListRecommendCommonDoubleHolderBinding((ConstraintLayout) rootView,
          bannerIndicator, bannerList, recommendTitle);
    }
    // id still holds the ID that failed. getResourceName turns it into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
