/*
 * Wraps the follow-feed horizontal video holder layout and exposes its ConstraintLayout root and
 * six required child views, among them a ViewStub and two community widgets. Both inflate
 * overloads hand the root to bind. bind casts the root first, then looks up each child by id in
 * order, and finally passes the root twice plus the children to the private constructor. The
 * instance holds only view references. A missing child stops bind with a NullPointerException that
 * names the first absent id.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioRelativeLayout;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityBottomWidget;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;

public final class ModuleListFollowHorizontalVideoHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the private rootView, so root and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CommunityBottomWidget moduleListCommunityBottomView;

  @NonNull
  public final ImageView moduleListIvRecommendHorizontalVideo;

  @NonNull
  public final RatioRelativeLayout moduleListRlFollowHorizontalVideoContainer;

  @NonNull
  public final TextView moduleListTvHorizontalVideoTitle;

  @NonNull
  public final ViewStub moduleListViewStubLiveStatus;

  @NonNull
  public final CommunityUserInfoWidget userInfoLayout;

  /**
   * The first two parameters receive the same object from bind. The remaining arguments are
   * matched by position, so bind's return statement must keep this order.
   */
  private ModuleListFollowHorizontalVideoHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root,
      @NonNull CommunityBottomWidget moduleListCommunityBottomView,
      @NonNull ImageView moduleListIvRecommendHorizontalVideo,
      @NonNull RatioRelativeLayout moduleListRlFollowHorizontalVideoContainer,
      @NonNull TextView moduleListTvHorizontalVideoTitle,
      @NonNull ViewStub moduleListViewStubLiveStatus,
      @NonNull CommunityUserInfoWidget userInfoLayout) {
    this.rootView = rootView;
    this.root = root;
    this.moduleListCommunityBottomView = moduleListCommunityBottomView;
    this.moduleListIvRecommendHorizontalVideo = moduleListIvRecommendHorizontalVideo;
    this.moduleListRlFollowHorizontalVideoContainer = moduleListRlFollowHorizontalVideoContainer;
    this.moduleListTvHorizontalVideoTitle = moduleListTvHorizontalVideoTitle;
    this.moduleListViewStubLiveStatus = moduleListViewStubLiveStatus;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListFollowHorizontalVideoHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes the parent only for layout params and attaches afterwards with addView. This
   * way bind gets the inflated root, and a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ModuleListFollowHorizontalVideoHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_follow_horizontal_video_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListFollowHorizontalVideoHolderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked. Because id is not yet set at this point, the
      // error path can only be reached after a later lookup has assigned it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.module_list_community_bottom_view;
      // The generic lookup casts to CommunityBottomWidget. A view with this id but another class
      // throws ClassCastException instead of taking the missing-view path.
      CommunityBottomWidget moduleListCommunityBottomView = ViewBindings.findChildViewById(rootView, id);
      if (moduleListCommunityBottomView == null) {
        break missingId;
      }

      id = R.id.module_list_iv_recommend_horizontal_video;
      ImageView moduleListIvRecommendHorizontalVideo = ViewBindings.findChildViewById(rootView, id);
      if (moduleListIvRecommendHorizontalVideo == null) {
        break missingId;
      }

      id = R.id.module_list_rl_follow_horizontal_video_container;
      RatioRelativeLayout moduleListRlFollowHorizontalVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleListRlFollowHorizontalVideoContainer == null) {
        break missingId;
      }

      id = R.id.module_list_tv_horizontal_video_title;
      TextView moduleListTvHorizontalVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleListTvHorizontalVideoTitle == null) {
        break missingId;
      }

      // The stub is found only while it is still in the hierarchy. Once inflated it removes itself
      // from its parent, so a root whose stub has already been inflated fails here.
      id = R.id.module_list_view_stub_live_status;
      ViewStub moduleListViewStubLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (moduleListViewStubLiveStatus == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Passing root twice fills both rootView and the public root field with the same
      // ConstraintLayout.
      return new ModuleListFollowHorizontalVideoHolderBinding(root, root,
          moduleListCommunityBottomView, moduleListIvRecommendHorizontalVideo,
          moduleListRlFollowHorizontalVideoContainer, moduleListTvHorizontalVideoTitle,
          moduleListViewStubLiveStatus, userInfoLayout);
    }
    // Example: if the bottom widget, image, container and title are found but the ViewStub is not,
    // id holds module_list_view_stub_live_status. The message names that id, and user_info_layout
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
