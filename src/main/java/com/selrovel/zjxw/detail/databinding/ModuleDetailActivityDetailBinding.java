/*
 * Binds the main detail-screen layout, whose FrameLayout root holds a drawer, a top bar, a
 * recycler view, a bottom bar, a loading view, an empty container and three ViewStubs. inflate
 * inflates the layout without attaching it, optionally adds it to the parent, and hands the root
 * to bind. bind looks up all ten views in a fixed order and either builds the binding or throws.
 * The stubs are held uninflated, so callers inflate them later. Once inflated, a ViewStub removes
 * itself from the hierarchy, so the field then refers to a detached view.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.core.ui.widget.LoadingLogoView;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.topbar.NewsDetailTopBar;
import com.selrovel.zjxw.detail.widget.DetailBottomView;

import zjol.com.cn.player.ui.widget.MyDrawerLayout;

public final class ModuleDetailActivityDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DetailBottomView bottomView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout emptyContainer;

  /**
   * Still a placeholder here. Calling inflate on it swaps in the real layout and the stub leaves
   * the hierarchy, so a second inflate on it throws.
   */
  @NonNull
  public final ViewStub countDownStub;

  @NonNull
  public final MyDrawerLayout drawerLayout;

  @NonNull
  public final NewsDetailTopBar topBar;

  /**
   * Inflated on demand, like countDownStub.
   */
  @NonNull
  public final ViewStub redPacketStub;

  /**
   * Inflated on demand, like countDownStub.
   */
  @NonNull
  public final ViewStub slideGuideStub;

  @NonNull
  public final LoadingLogoView webLoading;

  private ModuleDetailActivityDetailBinding(@NonNull FrameLayout rootView,
      @NonNull DetailBottomView bottomView, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout emptyContainer,
      @NonNull ViewStub countDownStub, @NonNull MyDrawerLayout drawerLayout,
      @NonNull NewsDetailTopBar topBar, @NonNull ViewStub redPacketStub,
      @NonNull ViewStub slideGuideStub, @NonNull LoadingLogoView webLoading) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
    this.countDownStub = countDownStub;
    this.drawerLayout = drawerLayout;
    this.topBar = topBar;
    this.redPacketStub = redPacketStub;
    this.slideGuideStub = slideGuideStub;
    this.webLoading = webLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that parent only supplies layout params. The manual addView
    // below does the attaching, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.module_detail_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailActivityDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so if both topBar and webLoading
      // are absent, the exception names module_detail_topbar.
      id = R.id.detail_bottom_container;
      DetailBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.detail_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.detail_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.module_biz_view_stub_count_down_task;
      ViewStub countDownStub = ViewBindings.findChildViewById(rootView, id);
      if (countDownStub == null) {
        break missingId;
      }

      id = R.id.module_detail_drawer_layout;
      MyDrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.module_detail_topbar;
      NewsDetailTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.module_detail_view_stub_red_packet_news;
      ViewStub redPacketStub = ViewBindings.findChildViewById(rootView, id);
      if (redPacketStub == null) {
        break missingId;
      }

      id = R.id.module_detail_view_stub_slide_guide;
      ViewStub slideGuideStub = ViewBindings.findChildViewById(rootView, id);
      if (slideGuideStub == null) {
        break missingId;
      }

      id = R.id.module_detail_web_loading;
      LoadingLogoView webLoading = ViewBindings.findChildViewById(rootView, id);
      if (webLoading == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast requires the layout's root to be a
      // FrameLayout.
      return new ModuleDetailActivityDetailBinding((FrameLayout) rootView, bottomView, container,
          recyclerView, emptyContainer, countDownStub, drawerLayout, topBar, redPacketStub,
          slideGuideStub, webLoading);
    }
    // getResourceName turns the failed id into its package:type/name form for the message. A
    // NullPointerException is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
