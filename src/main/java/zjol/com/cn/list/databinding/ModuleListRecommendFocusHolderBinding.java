/*
 * Binds the focus holder layout: a banner view with its indicator, three ConstraintLayouts, three
 * point views and three MarqueeTextSwitchers, plus two containers and a spacer. Both inflate
 * methods pass the root to bind, which resolves fourteen children by id in sequence and throws at
 * the first one missing. The root itself is exposed twice, through getRoot and the rootContainer
 * field.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.banner.BannerView;
import com.obribex.view.ratio.RatioFrameLayout;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.BannerAnimatorIndicator;
import zjol.com.cn.list.widget.MarqueeTextSwitcher;

public final class ModuleListRecommendFocusHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerAnimatorIndicator bannerIndicator;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  /**
   * Holds the same object as rootView. bind sets it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout marqueeContainer;

  @NonNull
  public final RatioFrameLayout focusContainer;

  @NonNull
  public final Space bannerSpace;

  @NonNull
  public final View firstPointView;

  @NonNull
  public final View secondPointView;

  @NonNull
  public final View thirdPointView;

  @NonNull
  public final MarqueeTextSwitcher firstSwitcher;

  @NonNull
  public final MarqueeTextSwitcher secondSwitcher;

  @NonNull
  public final MarqueeTextSwitcher thirdSwitcher;

  private ModuleListRecommendFocusHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerAnimatorIndicator bannerIndicator, @NonNull BannerView bannerView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout marqueeContainer, @NonNull RatioFrameLayout focusContainer,
      @NonNull Space bannerSpace, @NonNull View firstPointView, @NonNull View secondPointView,
      @NonNull View thirdPointView, @NonNull MarqueeTextSwitcher firstSwitcher,
      @NonNull MarqueeTextSwitcher secondSwitcher, @NonNull MarqueeTextSwitcher thirdSwitcher) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerView = bannerView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.rootContainer = rootContainer;
    this.marqueeContainer = marqueeContainer;
    this.focusContainer = focusContainer;
    this.bannerSpace = bannerSpace;
    this.firstPointView = firstPointView;
    this.secondPointView = secondPointView;
    this.thirdPointView = thirdPointView;
    this.firstSwitcher = firstSwitcher;
    this.secondSwitcher = secondSwitcher;
    this.thirdSwitcher = thirdSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendFocusHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params, so its layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendFocusHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view. When attachToParent is true the parent must be
    // non-null, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.module_list_recommend_focus_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendFocusHolderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      // Fourteen lookups run in this order. If both the indicator and tv2 are absent, the block
      // exits here and the message names banner_indicator, so supplying one missing id can reveal
      // the next.
      id = R.id.banner_indicator;
      BannerAnimatorIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The three layouts are found by separate ids, so each of cl_first, cl_second and cl_third
      // must be present. The type check at assignment rejects a view under these ids that is not a
      // ConstraintLayout.
      id = R.id.cl_first;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.cl_second;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.cl_third;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, leaving id at cl_third, and
      // the next step reassigns id before any break. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining nine lookups.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.module_list_cl_marquee_container;
      ConstraintLayout marqueeContainer = ViewBindings.findChildViewById(rootView, id);
      if (marqueeContainer == null) {
        break missingId;
      }

      id = R.id.module_list_focus_container;
      RatioFrameLayout focusContainer = ViewBindings.findChildViewById(rootView, id);
      if (focusContainer == null) {
        break missingId;
      }

      id = R.id.module_list_space_banner;
      Space bannerSpace = ViewBindings.findChildViewById(rootView, id);
      if (bannerSpace == null) {
        break missingId;
      }

      id = R.id.module_list_view_point_first;
      // The three point views are bound as plain View, so any view class under these ids passes.
      View firstPointView = ViewBindings.findChildViewById(rootView, id);
      if (firstPointView == null) {
        break missingId;
      }

      id = R.id.module_list_view_point_second;
      View secondPointView = ViewBindings.findChildViewById(rootView, id);
      if (secondPointView == null) {
        break missingId;
      }

      id = R.id.module_list_view_point_third;
      View thirdPointView = ViewBindings.findChildViewById(rootView, id);
      if (thirdPointView == null) {
        break missingId;
      }

      // The switchers use the ids tv0, tv1 and tv2, mapped in order to the first, second and third
      // switcher fields.
      id = R.id.tv0;
      MarqueeTextSwitcher firstSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitcher == null) {
        break missingId;
      }

      id = R.id.tv1;
      MarqueeTextSwitcher secondSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitcher == null) {
        break missingId;
      }

      id = R.id.tv2;
      MarqueeTextSwitcher thirdSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitcher == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as rootContainer, both
      // the same object.
      return new ModuleListRecommendFocusHolderBinding((ConstraintLayout) rootView, bannerIndicator,
          bannerView, firstLayout, secondLayout, thirdLayout, rootContainer, marqueeContainer,
          focusContainer, bannerSpace, firstPointView, secondPointView, thirdPointView,
          firstSwitcher, secondSwitcher, thirdSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
