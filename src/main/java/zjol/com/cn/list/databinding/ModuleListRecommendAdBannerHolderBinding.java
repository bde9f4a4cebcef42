/*
 * Wraps the recommended ad banner layout. The layout holds a BannerView inside a RatioFrameLayout
 * container, a RecommendTitleView, and indicator, other and tag texts, all under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which finds six children by id
 * and reuses the root as contentLayout. bind returns an instance only when every view is present,
 * and otherwise throws a NullPointerException naming the first missing id. Callers drive the
 * banner and texts through the public fields and attach getRoot() to the list.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.banner.BannerView;
import com.obribex.view.ratio.RatioFrameLayout;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendTitleView;

public final class ModuleListRecommendAdBannerHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final RatioFrameLayout bannerContainer;

  /**
   * Not found by id. It is the root view itself, the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecommendTitleView recommendTitle;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView tagText;

  private ModuleListRecommendAdBannerHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView banner, @NonNull RatioFrameLayout bannerContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull RecommendTitleView recommendTitle,
      @NonNull TextView indicatorText, @NonNull TextView otherText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.contentLayout = contentLayout;
    this.recommendTitle = recommendTitle;
    this.indicatorText = indicatorText;
    this.otherText = otherText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendAdBannerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes stay unapplied until the caller adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendAdBannerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When attachToParent is true, parent must be non-null for addView,
    // or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.module_list_recommend_ad_banner_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendAdBannerHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in this order: banner_view, module_list_banner_container, recommendTitle,
    // tv_indicator, tv_other, tv_tag. id is assigned before each search, so a break leaves it on
    // the first of these that was not found.
    missingId: {
      id = R.id.banner_view;
      // Lookups search only below the root. A view with this id of a different class fails the
      // assignment with ClassCastException, not with the missing-view message.
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.module_list_banner_container;
      RatioFrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after banner_view and the banner container are found, and id keeps
      // the container's value.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recommendTitle;
      RecommendTitleView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new ModuleListRecommendAdBannerHolderBinding((ConstraintLayout) rootView, banner,
          bannerContainer, contentLayout, recommendTitle, indicatorText, otherText, tagText);
    }
    // Converts the id to its package:id/name form for the message, for example a name ending in
    // id/tv_indicator when that text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
