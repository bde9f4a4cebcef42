/*
 * Binds the module_list_community_horizontal_video_home_holder layout. It uses the same lookup
 * pattern as ModuleListCommunityHorizontalVideoHolderBinding, but has five looked-up children and
 * no bottom widget, circles row, board or reject-reason views. inflate produces the view tree and
 * always finishes through bind, which throws a NullPointerException naming the first missing id,
 * so all fields are non-null on return. frame is an alias of the root.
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

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import com.obribex.view.ratio.RatioRelativeLayout;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityCirclesWidget;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;

public final class ModuleListCommunityHorizontalVideoHomeHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommunityCirclesWidget circlesName;

  @NonNull
  public final ReadMoreTextView title;

  /**
   * Same object as rootView; bind takes it from the root rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final ImageView video;

  @NonNull
  public final RatioRelativeLayout videoContainer;

  @NonNull
  public final CommunityUserInfoWidget userInfo;

  private ModuleListCommunityHorizontalVideoHomeHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommunityCirclesWidget circlesName, @NonNull ReadMoreTextView title,
      @NonNull ConstraintLayout frame, @NonNull ImageView video,
      @NonNull RatioRelativeLayout videoContainer, @NonNull CommunityUserInfoWidget userInfo) {
    this.rootView = rootView;
    this.circlesName = circlesName;
    this.title = title;
    this.frame = frame;
    this.video = video;
    this.videoContainer = videoContainer;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and nothing is attached.
   */
  @NonNull
  public static ModuleListCommunityHorizontalVideoHomeHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListCommunityHorizontalVideoHomeHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so inflate returns the new root instead of parent. Attaching, when
    // asked for, needs a non-null parent.
    View root = inflater.inflate(R.layout.module_list_community_horizontal_video_home_holder,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListCommunityHorizontalVideoHomeHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is circlesName, title, video, videoContainer, userInfo. The first null breaks
    // out with id still set to that view's id, so later views are not searched.
    missingId: {
      id = R.id.module_list_cl_circles_name;
      CommunityCirclesWidget circlesName = ViewBindings.findChildViewById(rootView, id);
      if (circlesName == null) {
        break missingId;
      }

      id = R.id.module_list_community_title;
      ReadMoreTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Taken from the root by a cast, so it needs no null check and does not change id.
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

      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      return new ModuleListCommunityHorizontalVideoHomeHolderBinding((ConstraintLayout) rootView,
          circlesName, title, frame, video, videoContainer, userInfo);
    }
    // Reached only by a break; id names the first missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
