/*
 * Gives typed access to the views of a list-item layout whose ConstraintLayout root holds a single
 * ImageView named image, alongside circles, bottom, title, style-picture, board, reject-reason and
 * user-info views. The two inflate overloads both finish by calling bind, which can also wrap a
 * view inflated elsewhere. bind fetches every child by id and constructs the object only when all
 * are found; otherwise it throws with the failing id. contentLayout is the root view itself, not a
 * separate child.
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

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityBottomWidget;
import zjol.com.cn.list.widget.CommunityCirclesWidget;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;

public final class ModuleListCommunityTextSingleImageHolderBinding implements ViewBinding {
  /**
   * Same object as contentLayout; both are filled from the single cast of the root in bind.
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
  public final ImageView image;

  @NonNull
  public final ReadMoreTextView titleView;

  /**
   * bind assigns the cast root here instead of searching by id, so it can never differ from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView topStylePic;

  @NonNull
  public final TextView circlesBoard;

  @NonNull
  public final TextView rejectReason;

  @NonNull
  public final CommunityUserInfoWidget userInfo;

  /**
   * Only bind calls this, and only after each view has passed its null check.
   */
  private ModuleListCommunityTextSingleImageHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout circlesLayout, @NonNull CommunityCirclesWidget circlesName,
      @NonNull CommunityBottomWidget bottomView, @NonNull ImageView image,
      @NonNull ReadMoreTextView titleView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView topStylePic, @NonNull TextView circlesBoard,
      @NonNull TextView rejectReason, @NonNull CommunityUserInfoWidget userInfo) {
    this.rootView = rootView;
    this.circlesLayout = circlesLayout;
    this.circlesName = circlesName;
    this.bottomView = bottomView;
    this.image = image;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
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
   * A null parent means the root element's layout_ attributes produce no layout params, and the
   * view is not attached anywhere.
   */
  @NonNull
  public static ModuleListCommunityTextSingleImageHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; addView does it afterward when requested. The parent, if
   * non-null, still shapes the root's layout params, and it must be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static ModuleListCommunityTextSingleImageHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_community_text_single_image_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers must pass a ConstraintLayout root; the root is cast for contentLayout and for the
   * constructor, and a different type raises ClassCastException.
   */
  @NonNull
  public static ModuleListCommunityTextSingleImageHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Assigning id before each search is what lets the code after the block report exactly which
    // view was missing.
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

      id = R.id.module_list_community_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.module_list_community_title;
      ReadMoreTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast sits after the first five lookups, so a wrongly typed root is detected only once
      // those succeed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      // Reached only when all nine lookups found their views.
      return new ModuleListCommunityTextSingleImageHolderBinding((ConstraintLayout) rootView,
          circlesLayout, circlesName, bottomView, image, titleView, contentLayout, topStylePic,
          circlesBoard, rejectReason, userInfo);
    }
    // Example: if the image view is missing, id is R.id.module_list_community_image. Its full
    // package:id/name resource name is concatenated onto the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
