/*
 * Wraps the custom-background recommend focus holder layout and exposes its ConstraintLayout root
 * and fifteen required child views, among them a banner with its indicator and three marquee text
 * switchers. The two inflate overloads produce the root and delegate to bind. bind searches for
 * each child by id in field order and stops at the first one that is absent. Otherwise it passes
 * every view, plus the cast root, to the private constructor. Instances only hold view references
 * and share no state with each other.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class ModuleListCustomBgRecommendFocusHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerAnimatorIndicator bannerIndicator;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final ConstraintLayout clThird;

  /**
   * This is the same object as rootView. It is filled from the cast in bind and not from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout moduleListClMarqueeContainer;

  @NonNull
  public final RatioFrameLayout moduleListFocusContainer;

  @NonNull
  public final ImageView moduleListIvBg;

  /**
   * This field is typed as plain View, so any view class carrying this id passes bind. The same
   * holds for the three point fields below it.
   */
  @NonNull
  public final View moduleListViewFooter;

  @NonNull
  public final View moduleListViewPointFirst;

  @NonNull
  public final View moduleListViewPointSecond;

  @NonNull
  public final View moduleListViewPointThird;

  @NonNull
  public final MarqueeTextSwitcher tv0;

  @NonNull
  public final MarqueeTextSwitcher tv1;

  @NonNull
  public final MarqueeTextSwitcher tv2;

  /**
   * Arguments are matched by position, and several share a type: five are ConstraintLayout and
   * four are View. A swapped pair in bind's return statement would still compile, so the argument
   * order there must follow this parameter list exactly.
   */
  private ModuleListCustomBgRecommendFocusHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerAnimatorIndicator bannerIndicator, @NonNull BannerView bannerView,
      @NonNull ConstraintLayout clFirst, @NonNull ConstraintLayout clSecond,
      @NonNull ConstraintLayout clThird, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout moduleListClMarqueeContainer,
      @NonNull RatioFrameLayout moduleListFocusContainer, @NonNull ImageView moduleListIvBg,
      @NonNull View moduleListViewFooter, @NonNull View moduleListViewPointFirst,
      @NonNull View moduleListViewPointSecond, @NonNull View moduleListViewPointThird,
      @NonNull MarqueeTextSwitcher tv0, @NonNull MarqueeTextSwitcher tv1,
      @NonNull MarqueeTextSwitcher tv2) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerView = bannerView;
    this.clFirst = clFirst;
    this.clSecond = clSecond;
    this.clThird = clThird;
    this.root = root;
    this.moduleListClMarqueeContainer = moduleListClMarqueeContainer;
    this.moduleListFocusContainer = moduleListFocusContainer;
    this.moduleListIvBg = moduleListIvBg;
    this.moduleListViewFooter = moduleListViewFooter;
    this.moduleListViewPointFirst = moduleListViewPointFirst;
    this.moduleListViewPointSecond = moduleListViewPointSecond;
    this.moduleListViewPointThird = moduleListViewPointThird;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListCustomBgRecommendFocusHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done manually after inflating with attach set to false, so that bind always gets
   * the inflated root and never the parent. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ModuleListCustomBgRecommendFocusHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_custom_bg_recommend_focus_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListCustomBgRecommendFocusHolderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error path. id has always been assigned before a
    // break can run, so the error path can read it.
    missingId: {
      id = R.id.banner_indicator;
      // findChildViewById is generic, so this assignment casts the result to the declared type. A
      // view with this id but of another class throws ClassCastException here instead of taking
      // the missing-view path.
      BannerAnimatorIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cl_first;
      ConstraintLayout clFirst = ViewBindings.findChildViewById(rootView, id);
      if (clFirst == null) {
        break missingId;
      }

      id = R.id.cl_second;
      ConstraintLayout clSecond = ViewBindings.findChildViewById(rootView, id);
      if (clSecond == null) {
        break missingId;
      }

      id = R.id.cl_third;
      ConstraintLayout clThird = ViewBindings.findChildViewById(rootView, id);
      if (clThird == null) {
        break missingId;
      }

      // Only the cast happens here. id still names cl_third, and the next lookup overwrites it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.module_list_cl_marquee_container;
      ConstraintLayout moduleListClMarqueeContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleListClMarqueeContainer == null) {
        break missingId;
      }

      id = R.id.module_list_focus_container;
      RatioFrameLayout moduleListFocusContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleListFocusContainer == null) {
        break missingId;
      }

      id = R.id.module_list_iv_bg;
      ImageView moduleListIvBg = ViewBindings.findChildViewById(rootView, id);
      if (moduleListIvBg == null) {
        break missingId;
      }

      id = R.id.module_list_view_footer;
      View moduleListViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (moduleListViewFooter == null) {
        break missingId;
      }

      id = R.id.module_list_view_point_first;
      View moduleListViewPointFirst = ViewBindings.findChildViewById(rootView, id);
      if (moduleListViewPointFirst == null) {
        break missingId;
      }

      id = R.id.module_list_view_point_second;
      View moduleListViewPointSecond = ViewBindings.findChildViewById(rootView, id);
      if (moduleListViewPointSecond == null) {
        break missingId;
      }

      id = R.id.module_list_view_point_third;
      View moduleListViewPointThird = ViewBindings.findChildViewById(rootView, id);
      if (moduleListViewPointThird == null) {
        break missingId;
      }

      id = R.id.tv0;
      MarqueeTextSwitcher tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      MarqueeTextSwitcher tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      MarqueeTextSwitcher tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Order check: the root cast is passed twice, first as rootView and again as root after the
      // three cl views, which matches the constructor's parameter list.
      return new ModuleListCustomBgRecommendFocusHolderBinding((ConstraintLayout) rootView,
          bannerIndicator, bannerView, clFirst, clSecond, clThird, root,
          moduleListClMarqueeContainer, moduleListFocusContainer, moduleListIvBg,
          moduleListViewFooter, moduleListViewPointFirst, moduleListViewPointSecond,
          moduleListViewPointThird, tv0, tv1, tv2);
    }
    // Example: if tv0 is found but tv1 is missing, id equals R.id.tv1 at this point. The exception
    // names tv1, and tv2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
