/*
 * Holds typed references to the views of the module_list_follow_text_holder layout, a
 * ConstraintLayout root holding a circles area, a title, a board text, an image, a user-info
 * widget and a bottom widget. inflate builds the layout and delegates to bind, which resolves each
 * child by id and fails on the first one it cannot find.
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

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityBottomWidget;
import zjol.com.cn.list.widget.CommunityCirclesWidget;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;

public final class ModuleListFollowTextHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout circlesLayout;

  @NonNull
  public final CommunityCirclesWidget circlesNameWidget;

  @NonNull
  public final CommunityBottomWidget communityBottomView;

  /**
   * The same object as rootView, exposed as a public ConstraintLayout field so callers can use the
   * root without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView topStyleImage;

  @NonNull
  public final TextView circlesBoardText;

  @NonNull
  public final TextView followTextTitle;

  @NonNull
  public final CommunityUserInfoWidget userInfoLayout;

  private ModuleListFollowTextHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout circlesLayout, @NonNull CommunityCirclesWidget circlesNameWidget,
      @NonNull CommunityBottomWidget communityBottomView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView topStyleImage, @NonNull TextView circlesBoardText,
      @NonNull TextView followTextTitle, @NonNull CommunityUserInfoWidget userInfoLayout) {
    this.rootView = rootView;
    this.circlesLayout = circlesLayout;
    this.circlesNameWidget = circlesNameWidget;
    this.communityBottomView = communityBottomView;
    this.contentLayout = contentLayout;
    this.topStyleImage = topStyleImage;
    this.circlesBoardText = circlesBoardText;
    this.followTextTitle = followTextTitle;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListFollowTextHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListFollowTextHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root; parent, when given, only supplies
    // layout params unless attachToParent adds the root explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_list_follow_text_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListFollowTextHolderBinding bind(@NonNull View rootView) {
    int id;
    // The id checks run in this order, and the first missing view ends the block, so only that
    // view's id is reported even if later ones are also absent.
    missingId: {
      id = R.id.module_list_cl_circles;
      ConstraintLayout circlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (circlesLayout == null) {
        break missingId;
      }

      id = R.id.module_list_cl_circles_name;
      CommunityCirclesWidget circlesNameWidget = ViewBindings.findChildViewById(rootView, id);
      if (circlesNameWidget == null) {
        break missingId;
      }

      id = R.id.module_list_community_bottom_view;
      CommunityBottomWidget communityBottomView = ViewBindings.findChildViewById(rootView, id);
      if (communityBottomView == null) {
        break missingId;
      }

      // Taken from rootView instead of looked up, because findChildViewById searches only beneath
      // the root. The cast throws ClassCastException if the root is not a ConstraintLayout, and
      // then the remaining lookups do not run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.module_list_top_style_pic;
      ImageView topStyleImage = ViewBindings.findChildViewById(rootView, id);
      if (topStyleImage == null) {
        break missingId;
      }

      id = R.id.module_list_tv_circles_board;
      TextView circlesBoardText = ViewBindings.findChildViewById(rootView, id);
      if (circlesBoardText == null) {
        break missingId;
      }

      id = R.id.module_list_tv_follow_text_title;
      TextView followTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (followTextTitle == null) {
        break missingId;
      }

      // The same user_info_layout id is looked up by the other holder bindings, so each layout
      // that uses this binding must contain a CommunityUserInfoWidget under that id.
      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      return new ModuleListFollowTextHolderBinding((ConstraintLayout) rootView, circlesLayout,
          circlesNameWidget, communityBottomView, contentLayout, topStyleImage, circlesBoardText,
          followTextTitle, userInfoLayout);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
