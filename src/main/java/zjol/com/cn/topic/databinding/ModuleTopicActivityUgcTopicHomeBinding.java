/*
 * Holds final references to the views of the module_topic_activity_ugc_topic_home layout, which
 * has a ConstraintLayout as its root. The inflate overloads create the view tree and pass it to
 * bind. bind fetches each required child by id in a fixed order and either returns a complete
 * binding or throws for the first id that is missing. Callers reach the tree through getRoot and
 * the public fields, which are set once in the private constructor and never change.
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

public final class ModuleTopicActivityUgcTopicHomeBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the cast in bind; the nested CoordinatorLayout further down is
   * a separate descendant, not the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Field names drop the iv_ prefix of their ids: this one is filled from R.id.iv_expand_back, and
   * likewise for the other ImageView fields down to topBarShare.
   */
  @NonNull
  public final ImageView expandBack;

  @NonNull
  public final ImageView expandShare;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView rankLogo;

  @NonNull
  public final ImageView topBarBack;

  @NonNull
  public final ImageView topBarShare;

  @NonNull
  public final ConstraintLayout moduleTopicClLogo;

  @NonNull
  public final TextView moduleTopicCount;

  /**
   * A CoordinatorLayout inside the ConstraintLayout root, found like any other child by
   * R.id.module_topic_detail_container.
   */
  @NonNull
  public final CoordinatorLayout moduleTopicDetailContainer;

  @NonNull
  public final FrameLayout moduleTopicEmptyContainer;

  @NonNull
  public final TextView moduleTopicJoinTopic;

  @NonNull
  public final TextView moduleTopicPrise;

  /**
   * Like moduleTopicViewpager, this field has a class from outside the Android and AndroidX
   * libraries, so the layout must declare that class or a subclass for the lookup in bind to
   * succeed.
   */
  @NonNull
  public final SlidingTabLayout moduleTopicTabLayout;

  @NonNull
  public final LinearLayout moduleTopicTrendsPraiseContainer;

  /**
   * A plain View, so the divider may be any view class in the layout.
   */
  @NonNull
  public final View moduleTopicTrendsPraiseDivider;

  /**
   * AppCompat Toolbar; a framework android.widget.Toolbar with this id would fail the assignment
   * in bind.
   */
  @NonNull
  public final Toolbar moduleTopicUgcToolbar;

  @NonNull
  public final CompatViewPager moduleTopicViewpager;

  /**
   * The tv fields keep their id names in camel case, for example tvDes from R.id.tv_des.
   */
  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvPublishPeople;

  @NonNull
  public final TextView tvRankRule;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopBarRule;

  @NonNull
  public final TextView tvTopBarTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the life
   * of the binding.
   */
  private ModuleTopicActivityUgcTopicHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView expandBack, @NonNull ImageView expandShare,
      @NonNull ImageView header, @NonNull ImageView logo, @NonNull ImageView rankLogo,
      @NonNull ImageView topBarBack, @NonNull ImageView topBarShare,
      @NonNull ConstraintLayout moduleTopicClLogo, @NonNull TextView moduleTopicCount,
      @NonNull CoordinatorLayout moduleTopicDetailContainer,
      @NonNull FrameLayout moduleTopicEmptyContainer, @NonNull TextView moduleTopicJoinTopic,
      @NonNull TextView moduleTopicPrise, @NonNull SlidingTabLayout moduleTopicTabLayout,
      @NonNull LinearLayout moduleTopicTrendsPraiseContainer,
      @NonNull View moduleTopicTrendsPraiseDivider, @NonNull Toolbar moduleTopicUgcToolbar,
      @NonNull CompatViewPager moduleTopicViewpager, @NonNull TextView tvDes,
      @NonNull TextView tvLogo, @NonNull TextView tvPublishPeople, @NonNull TextView tvRankRule,
      @NonNull TextView tvTitle, @NonNull TextView tvTopBarRule, @NonNull TextView tvTopBarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.expandBack = expandBack;
    this.expandShare = expandShare;
    this.header = header;
    this.logo = logo;
    this.rankLogo = rankLogo;
    this.topBarBack = topBarBack;
    this.topBarShare = topBarShare;
    this.moduleTopicClLogo = moduleTopicClLogo;
    this.moduleTopicCount = moduleTopicCount;
    this.moduleTopicDetailContainer = moduleTopicDetailContainer;
    this.moduleTopicEmptyContainer = moduleTopicEmptyContainer;
    this.moduleTopicJoinTopic = moduleTopicJoinTopic;
    this.moduleTopicPrise = moduleTopicPrise;
    this.moduleTopicTabLayout = moduleTopicTabLayout;
    this.moduleTopicTrendsPraiseContainer = moduleTopicTrendsPraiseContainer;
    this.moduleTopicTrendsPraiseDivider = moduleTopicTrendsPraiseDivider;
    this.moduleTopicUgcToolbar = moduleTopicUgcToolbar;
    this.moduleTopicViewpager = moduleTopicViewpager;
    this.tvDes = tvDes;
    this.tvLogo = tvLogo;
    this.tvPublishPeople = tvPublishPeople;
    this.tvRankRule = tvRankRule;
    this.tvTitle = tvTitle;
    this.tvTopBarRule = tvTopBarRule;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  /**
   * Returns the root captured at bind time; a re-inflated layout needs a new binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an inflation with no parent; the returned root has no parent until the caller
   * adds it.
   */
  @NonNull
  public static ModuleTopicActivityUgcTopicHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicActivityUgcTopicHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching is done, or skipped, only by the check
    // below.
    View root = inflater.inflate(R.layout.module_topic_activity_ugc_topic_home, parent, false);
    // A true flag with a null parent fails on addView, so callers passing true must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root either way; attaching first does not change which views are found.
    return bind(root);
  }

  /**
   * Works on an already inflated root of this layout. It needs each listed id among the root's
   * children and a ConstraintLayout root, and it throws one NullPointerException for the first id
   * not found.
   */
  @NonNull
  public static ModuleTopicActivityUgcTopicHomeBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; id holds the one that was missing when the block is left.
    int id;
    missingId: {
      // The order of these lookups decides the error: with both app_bar and tv_title absent, the
      // message names app_bar because it is checked first.
      id = R.id.app_bar;
      // findChildViewById returns null when rootView is not a ViewGroup, so a leaf view passed as
      // the root stops at this first id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_expand_back;
      ImageView expandBack = ViewBindings.findChildViewById(rootView, id);
      if (expandBack == null) {
        break missingId;
      }

      id = R.id.iv_expand_share;
      ImageView expandShare = ViewBindings.findChildViewById(rootView, id);
      if (expandShare == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.iv_rank_logo;
      ImageView rankLogo = ViewBindings.findChildViewById(rootView, id);
      if (rankLogo == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView topBarBack = ViewBindings.findChildViewById(rootView, id);
      if (topBarBack == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_share;
      ImageView topBarShare = ViewBindings.findChildViewById(rootView, id);
      if (topBarShare == null) {
        break missingId;
      }

      id = R.id.module_topic_cl_logo;
      ConstraintLayout moduleTopicClLogo = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicClLogo == null) {
        break missingId;
      }

      id = R.id.module_topic_count;
      TextView moduleTopicCount = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicCount == null) {
        break missingId;
      }

      id = R.id.module_topic_detail_container;
      CoordinatorLayout moduleTopicDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicDetailContainer == null) {
        break missingId;
      }

      id = R.id.module_topic_empty_container;
      FrameLayout moduleTopicEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicEmptyContainer == null) {
        break missingId;
      }

      id = R.id.module_topic_join_topic;
      TextView moduleTopicJoinTopic = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicJoinTopic == null) {
        break missingId;
      }

      id = R.id.module_topic_prise;
      TextView moduleTopicPrise = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicPrise == null) {
        break missingId;
      }

      id = R.id.module_topic_tabLayout;
      // The generic result is cast to SlidingTabLayout at this assignment; a view of another class
      // with this id throws ClassCastException, not the missing-view error.
      SlidingTabLayout moduleTopicTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicTabLayout == null) {
        break missingId;
      }

      id = R.id.module_topic_trends_praise_container;
      LinearLayout moduleTopicTrendsPraiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicTrendsPraiseContainer == null) {
        break missingId;
      }

      id = R.id.module_topic_trends_praise_divider;
      View moduleTopicTrendsPraiseDivider = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicTrendsPraiseDivider == null) {
        break missingId;
      }

      id = R.id.module_topic_ugc_toolbar;
      Toolbar moduleTopicUgcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicUgcToolbar == null) {
        break missingId;
      }

      id = R.id.module_topic_viewpager;
      // The same rule holds for the pager: the view found must be a CompatViewPager.
      CompatViewPager moduleTopicViewpager = ViewBindings.findChildViewById(rootView, id);
      if (moduleTopicViewpager == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_publish_people;
      TextView tvPublishPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishPeople == null) {
        break missingId;
      }

      id = R.id.tv_rank_rule;
      TextView tvRankRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRankRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_rule;
      TextView tvTopBarRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarRule == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      // Reached only after all lookups pass; the cast of rootView to ConstraintLayout is the last
      // check and fails with ClassCastException for other root classes.
      return new ModuleTopicActivityUgcTopicHomeBinding((ConstraintLayout) rootView, appBar,
          expandBack, expandShare, header, logo, rankLogo, topBarBack, topBarShare,
          moduleTopicClLogo, moduleTopicCount, moduleTopicDetailContainer, moduleTopicEmptyContainer,
          moduleTopicJoinTopic, moduleTopicPrise, moduleTopicTabLayout,
          moduleTopicTrendsPraiseContainer, moduleTopicTrendsPraiseDivider, moduleTopicUgcToolbar,
          moduleTopicViewpager, tvDes, tvLogo, tvPublishPeople, tvRankRule, tvTitle, tvTopBarRule,
          tvTopBarTitle);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // package:type/name, such as package:id/module_topic_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is that name after a fixed prefix, so a failure at the last lookup reads Missing
    // required view with ID: package:id/tv_top_bar_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
