/*
 * Wraps the vertical-video home holder layout and exposes its ConstraintLayout root and five
 * required child views as final fields. Both inflate overloads create the root view and pass it to
 * bind. bind looks up each child by id in a fixed order, casts the root and builds the instance
 * through the private constructor. The object holds only view references and has no other state.
 * If any child is missing, bind stops with a NullPointerException that names the first absent id.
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

public final class ModuleListCommunityVerticalVideoHomeHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommunityCirclesWidget moduleListClCirclesName;

  @NonNull
  public final ReadMoreTextView moduleListCommunityTitle;

  @NonNull
  public final ImageView moduleListIvVideo;

  @NonNull
  public final RatioRelativeLayout moduleListRlVerticalVideoContainer;

  /**
   * This is the same ConstraintLayout object as rootView, so this field and getRoot() can be used
   * in place of each other.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CommunityUserInfoWidget userInfoLayout;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * view for null before calling it.
   */
  private ModuleListCommunityVerticalVideoHomeHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommunityCirclesWidget moduleListClCirclesName,
      @NonNull ReadMoreTextView moduleListCommunityTitle, @NonNull ImageView moduleListIvVideo,
      @NonNull RatioRelativeLayout moduleListRlVerticalVideoContainer,
      @NonNull ConstraintLayout root, @NonNull CommunityUserInfoWidget userInfoLayout) {
    this.rootView = rootView;
    this.moduleListClCirclesName = moduleListClCirclesName;
    this.moduleListCommunityTitle = moduleListCommunityTitle;
    this.moduleListIvVideo = moduleListIvVideo;
    this.moduleListRlVerticalVideoContainer = moduleListRlVerticalVideoContainer;
    this.root = root;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListCommunityVerticalVideoHomeHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The parent is null, so the inflater has no container to build layout params from the root
    // element's layout_width and layout_height.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that layout params can be built. Attaching is done by
   * hand, because inflate with attach set to true returns the parent and not the inflated root
   * that bind needs. When attachToParent is true, parent must not be null, since addView is called
   * on it directly.
   */
  @NonNull
  public static ModuleListCommunityVerticalVideoHomeHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_community_vertical_video_home_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListCommunityVerticalVideoHomeHolderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. Reaching the
    // return statement means all five lookups succeeded.
    missingId: {
      id = R.id.module_list_cl_circles_name;
      CommunityCirclesWidget moduleListClCirclesName = ViewBindings.findChildViewById(rootView, id);
      if (moduleListClCirclesName == null) {
        break missingId;
      }

      id = R.id.module_list_community_title;
      ReadMoreTextView moduleListCommunityTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleListCommunityTitle == null) {
        break missingId;
      }

      id = R.id.module_list_iv_video;
      ImageView moduleListIvVideo = ViewBindings.findChildViewById(rootView, id);
      if (moduleListIvVideo == null) {
        break missingId;
      }

      id = R.id.module_list_rl_vertical_video_container;
      RatioRelativeLayout moduleListRlVerticalVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleListRlVerticalVideoContainer == null) {
        break missingId;
      }

      // This is not a lookup, so id is left unchanged. The cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      return new ModuleListCommunityVerticalVideoHomeHolderBinding((ConstraintLayout) rootView,
          moduleListClCirclesName, moduleListCommunityTitle, moduleListIvVideo,
          moduleListRlVerticalVideoContainer, root, userInfoLayout);
    }
    // Example: if module_list_iv_video is absent but the two ids before it are found, id holds
    // that view's id here. The message then ends with its full resource name in package:id/entry
    // form, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
