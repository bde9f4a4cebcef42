/*
 * Binds the video detail screen layout, a ConstraintLayout root, to fifteen public view fields.
 * These cover the bottom bar, the empty-state and video containers, an image, a live-stream info
 * list, the play and tab areas, sort controls, a live trailer, a divider, a tab ViewStub, a
 * live-status text and a pager. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks the views up one by one in a fixed order and fails on the first absent ID, so a
 * binding exists only when every view is present.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.DetailBottomView;
import com.selrovel.zjxw.detail.widget.LiveTrailerView;

public final class ModuleDetailVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DetailBottomView detailBottom;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView liveStreamInfo;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final ConstraintLayout clTab;

  /**
   * Same object as rootView, held under a second name and never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView sortTypeIcon;

  @NonNull
  public final LiveTrailerView liveTrailer;

  @NonNull
  public final TextView sortTypeText;

  @NonNull
  public final View divider;

  /**
   * Holds the stub itself. Once the stub is inflated it is replaced in the hierarchy, but this
   * field keeps pointing at the stub, not at the inflated tab views.
   */
  @NonNull
  public final ViewStub tabViewStub;

  @NonNull
  public final TextView liveStatus;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final CompatViewPager viewPager;

  private ModuleDetailVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailBottomView detailBottom, @NonNull FrameLayout emptyContainer,
      @NonNull ImageView image, @NonNull RecyclerView liveStreamInfo,
      @NonNull ConstraintLayout clPlay, @NonNull ConstraintLayout clTab,
      @NonNull ConstraintLayout container, @NonNull ImageView sortTypeIcon,
      @NonNull LiveTrailerView liveTrailer, @NonNull TextView sortTypeText, @NonNull View divider,
      @NonNull ViewStub tabViewStub, @NonNull TextView liveStatus,
      @NonNull FrameLayout videoContainer, @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.detailBottom = detailBottom;
    this.emptyContainer = emptyContainer;
    this.image = image;
    this.liveStreamInfo = liveStreamInfo;
    this.clPlay = clPlay;
    this.clTab = clTab;
    this.container = container;
    this.sortTypeIcon = sortTypeIcon;
    this.liveTrailer = liveTrailer;
    this.sortTypeText = sortTypeText;
    this.divider = divider;
    this.tabViewStub = tabViewStub;
    this.liveStatus = liveStatus;
    this.videoContainer = videoContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with false so the root's layout params suit it without attaching. The
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailVideoDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so on a break it holds the ID that failed. For
    // example, if every view up to module_detail_cl_tab exists but module_detail_iv_sort_type does
    // not, the message names module_detail_iv_sort_type and later views are never searched.
    int id;
    missingId: {
      id = R.id.detail_bottom_container;
      DetailBottomView detailBottom = ViewBindings.findChildViewById(rootView, id);
      if (detailBottom == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.live_stream_info;
      RecyclerView liveStreamInfo = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamInfo == null) {
        break missingId;
      }

      id = R.id.module_detail_cl_play;
      ConstraintLayout clPlay = ViewBindings.findChildViewById(rootView, id);
      if (clPlay == null) {
        break missingId;
      }

      id = R.id.module_detail_cl_tab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so this step never breaks to the throw; it
      // only fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.module_detail_iv_sort_type;
      ImageView sortTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeIcon == null) {
        break missingId;
      }

      id = R.id.module_detail_live_trailer;
      LiveTrailerView liveTrailer = ViewBindings.findChildViewById(rootView, id);
      if (liveTrailer == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_sort_type;
      TextView sortTypeText = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeText == null) {
        break missingId;
      }

      id = R.id.module_detail_view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.module_detail_view_stub_tab;
      // The stub can be found only while it is still in the hierarchy. If bind ran after the stub
      // was inflated, the stub would be gone and this lookup would break with
      // module_detail_view_stub_tab.
      ViewStub tabViewStub = ViewBindings.findChildViewById(rootView, id);
      if (tabViewStub == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView liveStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The pager is looked up last, so it is reported absent only when every earlier view was
      // found.
      CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share a
      // type (four ConstraintLayouts, two ImageViews, two TextViews, two FrameLayouts), so a swap
      // would still compile but bind the wrong views.
      return new ModuleDetailVideoDetailBinding((ConstraintLayout) rootView, detailBottom,
          emptyContainer, image, liveStreamInfo, clPlay, clTab, container, sortTypeIcon,
          liveTrailer, sortTypeText, divider, tabViewStub, liveStatus, videoContainer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
