/*
 * Holds typed references to the views of the module_list_follow_text_picture_holder layout. The
 * ConstraintLayout root holds a picture area with two ImageViews, a Barrier, a circles area,
 * title, board and reject-reason texts, two ViewStubs, a user-info widget and a bottom widget.
 * inflate builds the layout and calls bind, which finds each child by id in a fixed order and
 * passes the results to the private constructor. If any view is absent it throws, so a returned
 * binding always has every field non-null.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obribex.view.ratio.RatioRelativeLayout;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityBottomWidget;
import zjol.com.cn.list.widget.CommunityCirclesWidget;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;

public final class ModuleListFollowTextPictureHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final ImageView pictureBlurImage;

  /**
   * A ConstraintLayout helper that positions itself from the views it references; it is a View, so
   * it is found by id like the others.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout circlesLayout;

  @NonNull
  public final CommunityCirclesWidget circlesNameWidget;

  @NonNull
  public final CommunityBottomWidget communityBottomView;

  /**
   * The same object as rootView, cast in bind instead of searched for.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView topStyleImage;

  @NonNull
  public final TextView circlesBoardText;

  @NonNull
  public final TextView rejectReasonText;

  /**
   * After ViewStub.inflate the stub removes itself from the hierarchy, so this field then points
   * at a detached view; callers should keep the view that inflate returns.
   */
  @NonNull
  public final ViewStub liveStatusStub;

  @NonNull
  public final ViewStub videoDurationStub;

  @NonNull
  public final RatioRelativeLayout picLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CommunityUserInfoWidget userInfoLayout;

  private ModuleListFollowTextPictureHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pictureImage, @NonNull ImageView pictureBlurImage,
      @NonNull Barrier bottomBarrier, @NonNull ConstraintLayout circlesLayout,
      @NonNull CommunityCirclesWidget circlesNameWidget,
      @NonNull CommunityBottomWidget communityBottomView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView topStyleImage, @NonNull TextView circlesBoardText,
      @NonNull TextView rejectReasonText, @NonNull ViewStub liveStatusStub,
      @NonNull ViewStub videoDurationStub, @NonNull RatioRelativeLayout picLayout,
      @NonNull TextView titleText, @NonNull CommunityUserInfoWidget userInfoLayout) {
    this.rootView = rootView;
    this.pictureImage = pictureImage;
    this.pictureBlurImage = pictureBlurImage;
    this.bottomBarrier = bottomBarrier;
    this.circlesLayout = circlesLayout;
    this.circlesNameWidget = circlesNameWidget;
    this.communityBottomView = communityBottomView;
    this.contentLayout = contentLayout;
    this.topStyleImage = topStyleImage;
    this.circlesBoardText = circlesBoardText;
    this.rejectReasonText = rejectReasonText;
    this.liveStatusStub = liveStatusStub;
    this.videoDurationStub = videoDurationStub;
    this.picLayout = picLayout;
    this.titleText = titleText;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListFollowTextPictureHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListFollowTextPictureHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params for the root; attachToRoot stays false
    // so bind receives this layout's root, and a true attachToParent then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.module_list_follow_text_picture_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListFollowTextPictureHolderBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen views are resolved here. The order sets which id is reported: if both the picture
    // and the title are missing, only the picture's id appears in the message.
    missingId: {
      id = R.id.iv_picture;
      ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.iv_picture_blur;
      ImageView pictureBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureBlurImage == null) {
        break missingId;
      }

      id = R.id.module_list_barrier_bottom;
      // Declared as Barrier, so a view with this id but another class fails with
      // ClassCastException instead of the missing-view exception.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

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

      // findChildViewById skips the root itself, so the root is cast directly; a root that is not
      // a ConstraintLayout throws ClassCastException here.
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

      id = R.id.module_list_tv_reject_reason;
      TextView rejectReasonText = ViewBindings.findChildViewById(rootView, id);
      if (rejectReasonText == null) {
        break missingId;
      }

      id = R.id.module_list_view_stub_live_status;
      // Found as a ViewStub only while it is still in the hierarchy. Binding a root after this
      // stub was inflated can therefore hit the missing-view path at this id.
      ViewStub liveStatusStub = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusStub == null) {
        break missingId;
      }

      id = R.id.module_list_view_stub_video_duration_small;
      ViewStub videoDurationStub = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationStub == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RatioRelativeLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // rootView and contentLayout are passed as the same instance, so getRoot and the
      // contentLayout field return one view.
      return new ModuleListFollowTextPictureHolderBinding((ConstraintLayout) rootView, pictureImage,
          pictureBlurImage, bottomBarrier, circlesLayout, circlesNameWidget, communityBottomView,
          contentLayout, topStyleImage, circlesBoardText, rejectReasonText, liveStatusStub,
          videoDurationStub, picLayout, titleText, userInfoLayout);
    }
    // Runs only after a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
