/*
 * Gives typed access to the views of one list-item layout, a ConstraintLayout root whose children
 * include a RecyclerView named imageList. A caller gets an instance either from an inflate method,
 * which always ends in bind, or by passing an already inflated view to bind. bind looks up each
 * required child by id and builds the object only when every one is found; otherwise it throws,
 * naming the id that failed. All fields are final and non-null once built, and contentLayout is
 * the same object as the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityBottomWidget;
import zjol.com.cn.list.widget.CommunityCirclesWidget;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;

public final class ModuleListCommunityTextMultiImageHolderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast view here and to contentLayout.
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
  public final RecyclerView imageList;

  @NonNull
  public final ReadMoreTextView titleView;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot() return one
   * object.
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
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ModuleListCommunityTextMultiImageHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout circlesLayout, @NonNull CommunityCirclesWidget circlesName,
      @NonNull CommunityBottomWidget bottomView, @NonNull RecyclerView imageList,
      @NonNull ReadMoreTextView titleView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView topStylePic, @NonNull TextView circlesBoard,
      @NonNull TextView rejectReason, @NonNull CommunityUserInfoWidget userInfo) {
    this.rootView = rootView;
    this.circlesLayout = circlesLayout;
    this.circlesName = circlesName;
    this.bottomView = bottomView;
    this.imageList = imageList;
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
   * Passes a null parent, so the layout_ attributes on the layout's root element produce no layout
   * params, and the view is left unattached.
   */
  @NonNull
  public static ModuleListCommunityTextMultiImageHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and addView is called afterward if asked. The
   * parent, when given, still supplies layout params for the root either way. With attachToParent
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ModuleListCommunityTextMultiImageHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_community_text_multi_image_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast for contentLayout and for the
   * constructor. A ClassCastException is thrown once the lookups reach that cast.
   */
  @NonNull
  public static ModuleListCommunityTextMultiImageHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each step writes its id into id before searching, so on any break id still names the view
    // that was not found.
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

      id = R.id.module_list_community_image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.module_list_community_title;
      ReadMoreTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast here, after the first five lookups have succeeded, so a wrong root type
      // fails at this point rather than at the start.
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

      // Reached only when all nine id lookups returned a view.
      return new ModuleListCommunityTextMultiImageHolderBinding((ConstraintLayout) rootView,
          circlesLayout, circlesName, bottomView, imageList, titleView, contentLayout, topStylePic,
          circlesBoard, rejectReason, userInfo);
    }
    // Example: if rejectReason is absent, id holds R.id.module_list_tv_reject_reason.
    // getResourceName then turns it into its full package:id/name form, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
