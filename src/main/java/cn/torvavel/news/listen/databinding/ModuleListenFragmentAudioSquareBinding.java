/*
 * Gives callers typed, final references to the 25 views of the audio square fragment layout, so
 * they can use fields instead of repeated id lookups. Either inflate method builds the layout and
 * passes its root to bind. bind looks up 24 children by id in a fixed order, stops at the first
 * one that is absent, and throws an exception naming that id. If all are found, bind calls the
 * private constructor once with every view. The root is a SmartRefreshLayout, and audioRefresh is
 * filled from that same root, so getRoot() and audioRefresh return one object.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.news.listen.R;
import cn.torvavel.news.listen.widget.AnchorView;
import cn.torvavel.news.listen.widget.BroadcastView;
import cn.torvavel.news.listen.widget.GuessLikeAudioView;
import cn.torvavel.news.listen.widget.LiveInteractView;

import com.obribex.adapter.page.CustomClassicsHeader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrovel.core.ui.widget.CompatViewPager;

import zjol.com.cn.tab_layout.SlidingTabLayout;

public final class ModuleListenFragmentAudioSquareBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same view as audioRefresh, because bind fills both from the
   * one root passed in.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AnchorView anchor;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final FrameLayout audioContainer;

  @NonNull
  public final ImageView audioHeader;

  /**
   * Not a separate child: bind casts the root view itself to fill this field, so it is always
   * identical to getRoot().
   */
  @NonNull
  public final SmartRefreshLayout audioRefresh;

  @NonNull
  public final CoordinatorLayout audioRoot;

  @NonNull
  public final BroadcastView broadcast;

  @NonNull
  public final SlidingTabLayout columnsTabLayout;

  @NonNull
  public final GuessLikeAudioView guessLike;

  @NonNull
  public final TextView listeningTotalTime;

  @NonNull
  public final TextView listeningTotalTimePre;

  @NonNull
  public final LiveInteractView liveInteract;

  @NonNull
  public final FrameLayout redPacketContainer;

  @NonNull
  public final TextView redPacketStatus;

  @NonNull
  public final CustomClassicsHeader refreshHeader;

  @NonNull
  public final TextView rule;

  @NonNull
  public final ImageView ruleArrow;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final ImageView topBarBack;

  @NonNull
  public final ImageView topBarShare;

  @NonNull
  public final ConstraintLayout topbar;

  /**
   * Unlike every other field here, this one is looked up by an id without the module_listen
   * prefix, so renaming view_pager in the layout affects only this lookup.
   */
  @NonNull
  public final CompatViewPager viewPager;

  /**
   * Takes the views by position, in field order. Only bind calls this private constructor, so
   * adding a view means extending this list, the field set, and the call in bind in matching
   * order.
   */
  private ModuleListenFragmentAudioSquareBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AnchorView anchor, @NonNull AppBarLayout appBar, @NonNull ImageView audio,
      @NonNull FrameLayout audioContainer, @NonNull ImageView audioHeader,
      @NonNull SmartRefreshLayout audioRefresh, @NonNull CoordinatorLayout audioRoot,
      @NonNull BroadcastView broadcast, @NonNull SlidingTabLayout columnsTabLayout,
      @NonNull GuessLikeAudioView guessLike, @NonNull TextView listeningTotalTime,
      @NonNull TextView listeningTotalTimePre, @NonNull LiveInteractView liveInteract,
      @NonNull FrameLayout redPacketContainer, @NonNull TextView redPacketStatus,
      @NonNull CustomClassicsHeader refreshHeader, @NonNull TextView rule,
      @NonNull ImageView ruleArrow, @NonNull ConstraintLayout toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ConstraintLayout top,
      @NonNull ImageView topBarBack, @NonNull ImageView topBarShare,
      @NonNull ConstraintLayout topbar, @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.appBar = appBar;
    this.audio = audio;
    this.audioContainer = audioContainer;
    this.audioHeader = audioHeader;
    this.audioRefresh = audioRefresh;
    this.audioRoot = audioRoot;
    this.broadcast = broadcast;
    this.columnsTabLayout = columnsTabLayout;
    this.guessLike = guessLike;
    this.listeningTotalTime = listeningTotalTime;
    this.listeningTotalTimePre = listeningTotalTimePre;
    this.liveInteract = liveInteract;
    this.redPacketContainer = redPacketContainer;
    this.redPacketStatus = redPacketStatus;
    this.refreshHeader = refreshHeader;
    this.rule = rule;
    this.ruleArrow = ruleArrow;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.top = top;
    this.topBarBack = topBarBack;
    this.topBarShare = topBarShare;
    this.topbar = topbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no parent to resolve against
   * until the view is added somewhere.
   */
  @NonNull
  public static ModuleListenFragmentAudioSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenFragmentAudioSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params for the root, and the inflater is never
    // allowed to attach. With attachment on, inflate would return the parent instead of the layout
    // root, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.module_listen_fragment_audio_square, parent, false);
    // Attaching is done here by hand; passing true with a null parent throws a
    // NullPointerException at addView, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its root is a SmartRefreshLayout and it
   * contains all 24 ids checked below.
   */
  @NonNull
  public static ModuleListenFragmentAudioSquareBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that, after a break, the code below still knows which id
    // failed.
    int id;
    // Each break skips the return and falls through to the throw after the block. Reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.module_listen_anchor;
      // The result type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException here instead of yielding null.
      AnchorView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.module_listen_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.module_listen_audio;
      ImageView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_container;
      FrameLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.module_listen_audio_header;
      ImageView audioHeader = ViewBindings.findChildViewById(rootView, id);
      if (audioHeader == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast. A root of any other type throws
      // ClassCastException at this line, but only after the five lookups above have passed, since
      // a missing view among them is reported first.
      SmartRefreshLayout audioRefresh = (SmartRefreshLayout) rootView;

      id = R.id.module_listen_audio_root;
      CoordinatorLayout audioRoot = ViewBindings.findChildViewById(rootView, id);
      if (audioRoot == null) {
        break missingId;
      }

      id = R.id.module_listen_broadcast;
      BroadcastView broadcast = ViewBindings.findChildViewById(rootView, id);
      if (broadcast == null) {
        break missingId;
      }

      id = R.id.module_listen_columns_tab_layout;
      SlidingTabLayout columnsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (columnsTabLayout == null) {
        break missingId;
      }

      id = R.id.module_listen_guess_like;
      GuessLikeAudioView guessLike = ViewBindings.findChildViewById(rootView, id);
      if (guessLike == null) {
        break missingId;
      }

      id = R.id.module_listen_listening_total_time;
      TextView listeningTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (listeningTotalTime == null) {
        break missingId;
      }

      id = R.id.module_listen_listening_total_time_pre;
      TextView listeningTotalTimePre = ViewBindings.findChildViewById(rootView, id);
      if (listeningTotalTimePre == null) {
        break missingId;
      }

      id = R.id.module_listen_live_interact;
      LiveInteractView liveInteract = ViewBindings.findChildViewById(rootView, id);
      if (liveInteract == null) {
        break missingId;
      }

      id = R.id.module_listen_red_packet_container;
      FrameLayout redPacketContainer = ViewBindings.findChildViewById(rootView, id);
      if (redPacketContainer == null) {
        break missingId;
      }

      id = R.id.module_listen_red_packet_status;
      TextView redPacketStatus = ViewBindings.findChildViewById(rootView, id);
      if (redPacketStatus == null) {
        break missingId;
      }

      id = R.id.module_listen_refresh_header;
      CustomClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.module_listen_rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.module_listen_rule_arrow;
      ImageView ruleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ruleArrow == null) {
        break missingId;
      }

      id = R.id.module_listen_toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.module_listen_toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.module_listen_top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.module_listen_top_bar_back;
      ImageView topBarBack = ViewBindings.findChildViewById(rootView, id);
      if (topBarBack == null) {
        break missingId;
      }

      id = R.id.module_listen_top_bar_share;
      ImageView topBarShare = ViewBindings.findChildViewById(rootView, id);
      if (topBarShare == null) {
        break missingId;
      }

      id = R.id.module_listen_topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root goes in twice, cast once as rootView and once earlier as audioRefresh, which is
      // why those two fields hold the same object.
      return new ModuleListenFragmentAudioSquareBinding((SmartRefreshLayout) rootView, anchor,
          appBar, audio, audioContainer, audioHeader, audioRefresh, audioRoot, broadcast,
          columnsTabLayout, guessLike, listeningTotalTime, listeningTotalTimePre, liveInteract,
          redPacketContainer, redPacketStatus, refreshHeader, rule, ruleArrow, toolbar,
          toolbarLayout, top, topBarBack, topBarShare, topbar, viewPager);
    }
    // Example: if only the rule view is absent, the lookups run through refreshHeader, the break
    // fires at rule, and id still holds R.id.module_listen_rule, whose full resource name ends in
    // id/module_listen_rule.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absence, so when several views are missing only the earliest in
    // the order above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
