/*
 * Holds typed references to the views of the circles activity layout, so callers reach each view
 * through a field instead of repeated id lookups. Callers either use an inflate overload, which
 * builds R.layout.module_topic_activity_circles and hands the new root to bind, or call bind
 * directly on a view tree they already inflated. bind looks up every required id beneath that root
 * in a fixed order. It either returns a fully populated binding or throws on the first id it
 * cannot find. Because the constructor is private and only stores what bind passes in, a binding
 * never exists with a null view field.
 */
package zjol.com.cn.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.MultiAvatarContainer;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.tab_layout.SlidingTabLayout;
import zjol.com.cn.topic.R;

/**
 * A view binding class for the layout R.layout.module_topic_activity_circles.<br>
 * A {@link ViewBinding} can be used to reference views within an inflate layout safely. Instances of this class
 * will hold strong references to all views within the inflated layout.<br>
 */
public final class ModuleTopicActivityCirclesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Each public field below is final and set once by the constructor from a view that bind has
   * already checked against null, so callers can use them without null checks for as long as they
   * keep the binding.
   */
  @NonNull
  public final AppBarLayout appBarCircles;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView bgGptTip;

  @NonNull
  public final ImageView circlesAvatar;

  @NonNull
  public final View circlesAvatarBg;

  @NonNull
  public final ImageView circlesBg;

  @NonNull
  public final TextView circlesIntroduction;

  @NonNull
  public final ImageView circlesLogo;

  @NonNull
  public final ImageView circlesManager;

  @NonNull
  public final TextView circlesName;

  @NonNull
  public final TextView circleContentRule;

  @NonNull
  public final CoordinatorLayout containerLayout;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ConstraintLayout recommendLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View footer;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView gptImage;

  @NonNull
  public final TextView gptTip;

  @NonNull
  public final ImageView managerImage;

  @NonNull
  public final MultiAvatarContainer multiAvatar;

  @NonNull
  public final TextView msgCount;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final ImageView publishImage;

  @NonNull
  public final ImageView recommendImage;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ImageView toolbarAvatar;

  @NonNull
  public final View toolbarAvatarBg;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView topArticleTitle;

  @NonNull
  public final TextView topTip;

  @NonNull
  public final CompatViewPager viewPager;

  /**
   * Private so that bind is the only way to create an instance; the parameter order follows the
   * field declarations, not the order in which bind looks the views up.
   */
  private ModuleTopicActivityCirclesBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appBarCircles, @NonNull FrameLayout emptyContainer,
      @NonNull ImageView backImage, @NonNull ImageView bgGptTip, @NonNull ImageView circlesAvatar,
      @NonNull View circlesAvatarBg, @NonNull ImageView circlesBg,
      @NonNull TextView circlesIntroduction, @NonNull ImageView circlesLogo,
      @NonNull ImageView circlesManager, @NonNull TextView circlesName,
      @NonNull TextView circleContentRule, @NonNull CoordinatorLayout containerLayout,
      @NonNull Barrier headerBarrier, @NonNull ConstraintLayout recommendLayout,
      @NonNull ConstraintLayout topLayout, @NonNull View divider, @NonNull View footer,
      @NonNull View header, @NonNull ImageView gptImage, @NonNull TextView gptTip,
      @NonNull ImageView managerImage, @NonNull MultiAvatarContainer multiAvatar,
      @NonNull TextView msgCount, @NonNull ImageView msgImage, @NonNull ImageView publishImage,
      @NonNull ImageView recommendImage, @NonNull RecyclerView recommendList,
      @NonNull ImageView shareImage, @NonNull SlidingTabLayout tabLayout, @NonNull ImageView toolbarAvatar,
      @NonNull View toolbarAvatarBg, @NonNull TextView toolbarTitle,
      @NonNull TextView topArticleTitle, @NonNull TextView topTip,
      @NonNull CompatViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.appBarCircles = appBarCircles;
    this.emptyContainer = emptyContainer;
    this.backImage = backImage;
    this.bgGptTip = bgGptTip;
    this.circlesAvatar = circlesAvatar;
    this.circlesAvatarBg = circlesAvatarBg;
    this.circlesBg = circlesBg;
    this.circlesIntroduction = circlesIntroduction;
    this.circlesLogo = circlesLogo;
    this.circlesManager = circlesManager;
    this.circlesName = circlesName;
    this.circleContentRule = circleContentRule;
    this.containerLayout = containerLayout;
    this.headerBarrier = headerBarrier;
    this.recommendLayout = recommendLayout;
    this.topLayout = topLayout;
    this.divider = divider;
    this.footer = footer;
    this.header = header;
    this.gptImage = gptImage;
    this.gptTip = gptTip;
    this.managerImage = managerImage;
    this.multiAvatar = multiAvatar;
    this.msgCount = msgCount;
    this.msgImage = msgImage;
    this.publishImage = publishImage;
    this.recommendImage = recommendImage;
    this.recommendList = recommendList;
    this.shareImage = shareImage;
    this.tabLayout = tabLayout;
    this.toolbarAvatar = toolbarAvatar;
    this.toolbarAvatarBg = toolbarAvatarBg;
    this.toolbarTitle = toolbarTitle;
    this.topArticleTitle = topArticleTitle;
    this.topTip = topTip;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view that was passed to bind, now typed as ConstraintLayout; callers pass it
   * to setContentView or add it to a container themselves.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleTopicActivityCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopicActivityCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root.
    // attachToParent is always false here because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.module_topic_activity_circles, parent, false);
    // Attachment is done by hand after inflation, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, for example one already inflated by an activity
   * or dialog, not only roots produced by inflate.
   */
  @NonNull
  public static ModuleTopicActivityCirclesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores the id before its lookup. When a lookup returns null, the break leaves this
    // labeled block with id still naming the view that was not found, and only a full pass reaches
    // the return inside the block. For example, if module_topic_iv_back is absent, the lookups
    // from the app bar through the empty container succeed, id holds module_topic_iv_back at the
    // break, the exception names that id, and none of the later ids are checked.
    missingId: {
      id = R.id.module_topic_app_bar_circles;
      // findChildViewById is generic and returns the view as whatever type the local variable
      // declares, so a view with this id but of another class throws ClassCastException at this
      // assignment instead of yielding null.
      AppBarLayout appBarCircles = ViewBindings.findChildViewById(rootView, id);
      if (appBarCircles == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of resource name rather than field order, and that order
      // decides which id is reported when several views are missing at once.
      id = R.id.module_topic_barrier_header;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.module_topic_bg_iv_gpt_tip;
      ImageView bgGptTip = ViewBindings.findChildViewById(rootView, id);
      if (bgGptTip == null) {
        break missingId;
      }

      id = R.id.module_topic_circle_content_rule;
      TextView circleContentRule = ViewBindings.findChildViewById(rootView, id);
      if (circleContentRule == null) {
        break missingId;
      }

      id = R.id.module_topic_cl_container;
      CoordinatorLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.module_topic_cl_recommend;
      ConstraintLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.module_topic_cl_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.module_topic_empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_circles_avatar;
      ImageView circlesAvatar = ViewBindings.findChildViewById(rootView, id);
      if (circlesAvatar == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_circles_bg;
      ImageView circlesBg = ViewBindings.findChildViewById(rootView, id);
      if (circlesBg == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_circles_logo;
      ImageView circlesLogo = ViewBindings.findChildViewById(rootView, id);
      if (circlesLogo == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_circles_manager;
      ImageView circlesManager = ViewBindings.findChildViewById(rootView, id);
      if (circlesManager == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_gpt;
      ImageView gptImage = ViewBindings.findChildViewById(rootView, id);
      if (gptImage == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_gpt_tip;
      // The variable's declared type decides the cast, so the view under this id must be a
      // TextView for the assignment to succeed, whatever its id name suggests.
      TextView gptTip = ViewBindings.findChildViewById(rootView, id);
      if (gptTip == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_manager;
      ImageView managerImage = ViewBindings.findChildViewById(rootView, id);
      if (managerImage == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_msg;
      ImageView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_publish;
      ImageView publishImage = ViewBindings.findChildViewById(rootView, id);
      if (publishImage == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_recommend;
      ImageView recommendImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendImage == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_share;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.module_topic_iv_toolbar_avatar;
      ImageView toolbarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAvatar == null) {
        break missingId;
      }

      id = R.id.module_topic_multi_avatar;
      MultiAvatarContainer multiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (multiAvatar == null) {
        break missingId;
      }

      id = R.id.module_topic_rv_recommend;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.module_topic_tab_layout_circles;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_circles_introduction;
      TextView circlesIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (circlesIntroduction == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_circles_name;
      TextView circlesName = ViewBindings.findChildViewById(rootView, id);
      if (circlesName == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_msg_count;
      TextView msgCount = ViewBindings.findChildViewById(rootView, id);
      if (msgCount == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_top_article_title;
      TextView topArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (topArticleTitle == null) {
        break missingId;
      }

      id = R.id.module_topic_tv_top_tip;
      TextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      id = R.id.module_topic_view_circles_avatar_bg;
      View circlesAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (circlesAvatarBg == null) {
        break missingId;
      }

      id = R.id.module_topic_view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.module_topic_view_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.module_topic_view_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.module_topic_view_pager;
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.module_topic_view_toolbar_avatar_bg;
      View toolbarAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAvatarBg == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast to ConstraintLayout
      // only at this point, so a root of another type throws ClassCastException only after all ids
      // were found.
      return new ModuleTopicActivityCirclesBinding((ConstraintLayout) rootView, appBarCircles,
          emptyContainer, backImage, bgGptTip, circlesAvatar, circlesAvatarBg, circlesBg,
          circlesIntroduction, circlesLogo, circlesManager, circlesName, circleContentRule,
          containerLayout, headerBarrier, recommendLayout, topLayout, divider, footer, header,
          gptImage, gptTip, managerImage, multiAvatar, msgCount, msgImage, publishImage,
          recommendImage, recommendList, shareImage, tabLayout, toolbarAvatar, toolbarAvatarBg,
          toolbarTitle, topArticleTitle, topTip, viewPager);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message reads "Missing required view with ID: " followed by something like
    // package:id/module_topic_iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding; a caller catching this
    // exception gets no binding for that root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
