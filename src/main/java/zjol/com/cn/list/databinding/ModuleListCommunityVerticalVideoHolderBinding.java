/*
 * Gives typed access to the views of a list-item layout whose ConstraintLayout root holds an
 * ImageView named video inside a RatioRelativeLayout container, plus circles, bottom, title,
 * style-picture, board, reject-reason and user-info views. Both inflate overloads hand the new
 * view to bind, which callers can also use on a view inflated elsewhere. bind looks up ten
 * children by id and constructs the object only when every one is found; otherwise it throws with
 * the failing id's resource name. contentLayout is the root itself.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import com.obribex.view.ratio.RatioRelativeLayout;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityBottomWidget;
import zjol.com.cn.list.widget.CommunityCirclesWidget;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;

public final class ModuleListCommunityVerticalVideoHolderBinding implements ViewBinding {
  /**
   * Same instance as contentLayout; bind fills both from one cast of the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout circlesLayout;

  @NonNull
  public final CommunityCirclesWidget circlesName;

  @NonNull
  public final CommunityBottomWidget bottomView;

  @NonNull
  public final ReadMoreTextView titleView;

  /**
   * Typed as a plain ImageView; the lookup in bind expects that type for module_list_iv_video.
   */
  @NonNull
  public final ImageView video;

  @NonNull
  public final RatioRelativeLayout videoContainer;

  @NonNull
  public final ImageView topStylePic;

  @NonNull
  public final TextView circlesBoard;

  @NonNull
  public final TextView rejectReason;

  /**
   * Not found by id: bind assigns the cast root, so this always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommunityUserInfoWidget userInfo;

  /**
   * Here contentLayout comes after rejectReason, and the call in bind passes arguments in this
   * same order. Reordering either side without the other would swap same-typed views without a
   * compile error.
   */
  private ModuleListCommunityVerticalVideoHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout circlesLayout, @NonNull CommunityCirclesWidget circlesName,
      @NonNull CommunityBottomWidget bottomView, @NonNull ReadMoreTextView titleView,
      @NonNull ImageView video, @NonNull RatioRelativeLayout videoContainer,
      @NonNull ImageView topStylePic, @NonNull TextView circlesBoard, @NonNull TextView rejectReason,
      @NonNull ConstraintLayout contentLayout, @NonNull CommunityUserInfoWidget userInfo) {
    this.rootView = rootView;
    this.circlesLayout = circlesLayout;
    this.circlesName = circlesName;
    this.bottomView = bottomView;
    this.titleView = titleView;
    this.video = video;
    this.videoContainer = videoContainer;
    this.topStylePic = topStylePic;
    this.circlesBoard = circlesBoard;
    this.rejectReason = rejectReason;
    this.contentLayout = contentLayout;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root element's layout_ attributes create no layout params, and the
   * result is not attached.
   */
  @NonNull
  public static ModuleListCommunityVerticalVideoHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; addView does it afterward when requested. A given
   * parent still supplies layout params, and it must be non-null when attachToParent is true.
   */
  @NonNull
  public static ModuleListCommunityVerticalVideoHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_community_vertical_video_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root; it is cast for contentLayout and for the constructor, and any
   * other type throws ClassCastException.
   */
  @NonNull
  public static ModuleListCommunityVerticalVideoHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // id is set before each search, so when a break exits the block, id names the view that was
    // not found.
    missingId: {
      id = R.id.module_list_cl_circles;
      ConstraintLayout circlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (circlesLayout == null) {
        break missingId;
      }

      id = R.id.module_list_cl_circles_name;
      CommunityCirclesWidget circlesName = ViewBindings.findChildViewById(rootView, id);
      if (circlesName == null) {
        break missingId;
      }

      id = R.id.module_list_community_bottom_view;
      CommunityBottomWidget bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.module_list_community_title;
      ReadMoreTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.module_list_iv_video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.module_list_rl_vertical_video_container;
      RatioRelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.module_list_top_style_pic;
      ImageView topStylePic = ViewBindings.findChildViewById(rootView, id);
      if (topStylePic == null) {
        break missingId;
      }

      id = R.id.module_list_tv_circles_board;
      TextView circlesBoard = ViewBindings.findChildViewById(rootView, id);
      if (circlesBoard == null) {
        break missingId;
      }

      id = R.id.module_list_tv_reject_reason;
      TextView rejectReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectReason == null) {
        break missingId;
      }

      // The root is cast only after nine lookups succeed, so a wrongly typed root is reported
      // late, just before the user-info lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views and the cast succeeded.
      return new ModuleListCommunityVerticalVideoHolderBinding((ConstraintLayout) rootView,
          circlesLayout, circlesName, bottomView, titleView, video, videoContainer, topStylePic,
          circlesBoard, rejectReason, contentLayout, userInfo);
    }
    // Example: if the ratio container is missing, id is
    // R.id.module_list_rl_vertical_video_container. Its full package:id/name resource name is
    // appended to the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
