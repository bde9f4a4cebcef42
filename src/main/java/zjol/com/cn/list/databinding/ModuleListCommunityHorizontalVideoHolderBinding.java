/*
 * Binds the horizontal-video community holder layout. inflate turns the layout resource into a
 * view tree, and bind collects ten children plus the root into final public fields. bind checks
 * ids in a fixed order and stops at the first one not found, throwing with that resource's name,
 * so a returned binding never carries a null field. The frame field is not looked up: it is the
 * root itself cast to ConstraintLayout, so frame and getRoot() return the same object.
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

public final class ModuleListCommunityHorizontalVideoHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout circles;

  @NonNull
  public final CommunityCirclesWidget circlesName;

  @NonNull
  public final CommunityBottomWidget bottomView;

  @NonNull
  public final ReadMoreTextView title;

  @NonNull
  public final ConstraintLayout frame;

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

  @NonNull
  public final CommunityUserInfoWidget userInfo;

  private ModuleListCommunityHorizontalVideoHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout circles, @NonNull CommunityCirclesWidget circlesName,
      @NonNull CommunityBottomWidget bottomView, @NonNull ReadMoreTextView title,
      @NonNull ConstraintLayout frame, @NonNull ImageView video,
      @NonNull RatioRelativeLayout videoContainer, @NonNull ImageView topStylePic,
      @NonNull TextView circlesBoard, @NonNull TextView rejectReason,
      @NonNull CommunityUserInfoWidget userInfo) {
    this.rootView = rootView;
    this.circles = circles;
    this.circlesName = circlesName;
    this.bottomView = bottomView;
    this.title = title;
    this.frame = frame;
    this.video = video;
    this.videoContainer = videoContainer;
    this.topStylePic = topStylePic;
    this.circlesBoard = circlesBoard;
    this.rejectReason = rejectReason;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is inflated without layout params from any
   * parent.
   */
  @NonNull
  public static ModuleListCommunityHorizontalVideoHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView would be called
   * on null.
   */
  @NonNull
  public static ModuleListCommunityHorizontalVideoHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true would make inflate return parent rather than the new layout, so bind would get
    // the wrong view. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.module_list_community_horizontal_video_holder, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListCommunityHorizontalVideoHolderBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor to the throw. id is set before
    // each search, so it names the view that was missing. For example, if circles and title are
    // both absent, only R.id.module_list_cl_circles is reported, because it is checked first.
    missingId: {
      id = R.id.module_list_cl_circles;
      ConstraintLayout circles = ViewBindings.findChildViewById(rootView, id);
      if (circles == null) {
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
      ReadMoreTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // frame has no lookup: it is the root view cast, so it cannot be missing, and id is left
      // unchanged.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.module_list_iv_video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.module_list_rl_horizontal_video_container;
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

      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. The earlier frame cast already throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ModuleListCommunityHorizontalVideoHolderBinding((ConstraintLayout) rootView,
          circles, circlesName, bottomView, title, frame, video, videoContainer, topStylePic,
          circlesBoard, rejectReason, userInfo);
    }
    // getResourceName turns the numeric id back into its resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
