/*
 * Binds the normal topic home layout, whose tree contains an AppBarLayout, a Toolbar, a
 * CoordinatorLayout, a SlidingTabLayout with a CompatViewPager, and many image, text and plain
 * views. inflate creates the tree from the layout resource and passes it to bind. bind must find
 * all twenty-nine descendants before the private constructor stores them with the root. The
 * lookups are strictly sequential: the first absent id stops the search and is turned into its
 * resource name for a NullPointerException. After a successful bind the references are fixed, and
 * callers drive the views directly and use getRoot to attach the tree.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.tab_layout.SlidingTabLayout;
import zjol.com.cn.topic.R;

/**
 * Several fields come in pairs that differ only by a toolbar prefix, such as expandBackIcon and
 * toolbarBackIcon or followStatusText and toolbarFollowStatusText. Each pair is two distinct
 * views, so updating one leaves the other as it was.
 */
public final class ModuleTopicActivityNormalTopicHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material AppBarLayout, so the view under app_bar must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView expandBackIcon;

  @NonNull
  public final ImageView expandShareIcon;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView toolbarBackIcon;

  @NonNull
  public final ImageView toolbarLogoImage;

  @NonNull
  public final ImageView toolbarShareIcon;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout followLayout;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final CoordinatorLayout detailContainer;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView followStatusIcon;

  @NonNull
  public final ImageView toolbarFollowStatusIcon;

  @NonNull
  public final LinearLayout toolbarFollowLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The tab layout and the pager are merely held together here; no code in this class connects
   * them, so binding tabs to pages is the caller's job.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView followStatusText;

  @NonNull
  public final TextView toolbarFollowStatusText;

  /**
   * The three mask views and tabBackgroundView are typed as plain View, so any widget under their
   * ids is accepted, but only View methods are available without a cast.
   */
  @NonNull
  public final View maskFirstView;

  @NonNull
  public final View maskSecondView;

  @NonNull
  public final View maskThirdView;

  @NonNull
  public final View tabBackgroundView;

  @NonNull
  public final CompatViewPager viewPager;

  @NonNull
  public final TextView introductionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toolbarTitleText;

  private ModuleTopicActivityNormalTopicHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView expandBackIcon,
      @NonNull ImageView expandShareIcon, @NonNull ImageView headerImage,
      @NonNull ImageView logoImage, @NonNull ImageView toolbarBackIcon,
      @NonNull ImageView toolbarLogoImage, @NonNull ImageView toolbarShareIcon,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout followLayout,
      @NonNull ConstraintLayout tabContainer, @NonNull CoordinatorLayout detailContainer,
      @NonNull FrameLayout emptyContainer, @NonNull ImageView arrowIcon,
      @NonNull ImageView followStatusIcon, @NonNull ImageView toolbarFollowStatusIcon,
      @NonNull LinearLayout toolbarFollowLayout, @NonNull Toolbar toolbar,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView followStatusText,
      @NonNull TextView toolbarFollowStatusText, @NonNull View maskFirstView,
      @NonNull View maskSecondView, @NonNull View maskThirdView, @NonNull View tabBackgroundView,
      @NonNull CompatViewPager viewPager, @NonNull TextView introductionText,
      @NonNull TextView titleText, @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.expandBackIcon = expandBackIcon;
    this.expandShareIcon = expandShareIcon;
    this.headerImage = headerImage;
    this.logoImage = logoImage;
    this.toolbarBackIcon = toolbarBackIcon;
    this.toolbarLogoImage = toolbarLogoImage;
    this.toolbarShareIcon = toolbarShareIcon;
    this.topLayout = topLayout;
    this.followLayout = followLayout;
    this.tabContainer = tabContainer;
    this.detailContainer = detailContainer;
    this.emptyContainer = emptyContainer;
    this.arrowIcon = arrowIcon;
    this.followStatusIcon = followStatusIcon;
    this.toolbarFollowStatusIcon = toolbarFollowStatusIcon;
    this.toolbarFollowLayout = toolbarFollowLayout;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.followStatusText = followStatusText;
    this.toolbarFollowStatusText = toolbarFollowStatusText;
    this.maskFirstView = maskFirstView;
    this.maskSecondView = maskSecondView;
    this.maskThirdView = maskThirdView;
    this.tabBackgroundView = tabBackgroundView;
    this.viewPager = viewPager;
    this.introductionText = introductionText;
    this.titleText = titleText;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTopicActivityNormalTopicHomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root receives no parent-derived layout params, and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicActivityNormalTopicHomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, because inflating with true returns the
    // parent instead of the layout root, and bind needs the root. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.module_topic_activity_normal_topic_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopicActivityNormalTopicHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Ids are checked in alphabetical order of their names, from app_bar to tv_toolbar_title,
    // which interleaves unprefixed ids with module_topic_ ones. If both iv_logo and
    // module_topic_cl_tab are absent, iv_logo is the one reported.
    missingId: {
      // findChildViewById searches below rootView only, so each of these ids must sit on a
      // descendant; one on the root element is not found.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_expand_back;
      ImageView expandBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_expand_share;
      ImageView expandShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView toolbarBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_logo;
      ImageView toolbarLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogoImage == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_share;
      ImageView toolbarShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShareIcon == null) {
        break missingId;
      }

      // The view under ll_top is read as a ConstraintLayout; a different widget type there makes
      // this assignment throw ClassCastException instead of reaching the missing-id path.
      id = R.id.ll_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.module_topic_cl_follow;
      ConstraintLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.module_topic_cl_tab;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.module_topic_detail_container;
      CoordinatorLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.module_topic_empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_follow_status;
      ImageView followStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (followStatusIcon == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_toolbar_follow_status;
      ImageView toolbarFollowStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFollowStatusIcon == null) {
        break missingId;
      }

      id = R.id.module_topic_ll_toolbar_follow;
      LinearLayout toolbarFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFollowLayout == null) {
        break missingId;
      }

      // This Toolbar is the AppCompat class, so a framework android.widget.Toolbar under this id
      // fails the cast.
      id = R.id.module_topic_normal_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.module_topic_tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_follow_status;
      TextView followStatusText = ViewBindings.findChildViewById(rootView, id);
      if (followStatusText == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_toolbar_follow_status;
      TextView toolbarFollowStatusText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFollowStatusText == null) {
        break missingId;
      }

      // For the plain View lookups, absence is the only way to fail, since any view type matches.
      id = R.id.module_topic_view_mask_first;
      View maskFirstView = ViewBindings.findChildViewById(rootView, id);
      if (maskFirstView == null) {
        break missingId;
      }

      id = R.id.module_topic_view_mask_second;
      View maskSecondView = ViewBindings.findChildViewById(rootView, id);
      if (maskSecondView == null) {
        break missingId;
      }

      id = R.id.module_topic_view_mask_third;
      View maskThirdView = ViewBindings.findChildViewById(rootView, id);
      if (maskThirdView == null) {
        break missingId;
      }

      id = R.id.module_topic_view_tab_bg;
      View tabBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (tabBackgroundView == null) {
        break missingId;
      }

      id = R.id.module_topic_viewpager;
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView introductionText = ViewBindings.findChildViewById(rootView, id);
      if (introductionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded. The root cast is the last check, so a
      // non-ConstraintLayout root still throws ClassCastException here.
      return new ModuleTopicActivityNormalTopicHomeBinding((ConstraintLayout) rootView, appBar,
          expandBackIcon, expandShareIcon, headerImage, logoImage, toolbarBackIcon,
          toolbarLogoImage, toolbarShareIcon, topLayout, followLayout, tabContainer, detailContainer,
          emptyContainer, arrowIcon, followStatusIcon, toolbarFollowStatusIcon,
          toolbarFollowLayout, toolbar, tabLayout, followStatusText, toolbarFollowStatusText,
          maskFirstView, maskSecondView, maskThirdView, tabBackgroundView, viewPager,
          introductionText, titleText, toolbarTitleText);
    }
    // id still holds the failed lookup, for example R.id.module_topic_normal_toolbar when the
    // Toolbar is absent, and getResourceName makes it readable. An id unknown to the resources
    // throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
