/*
 * Binds the text-only community holder layout, which has the same views as the horizontal-video
 * holder minus the video image and its container. inflate turns the layout resource into a view
 * tree and passes its root to bind. bind searches eight ids in a fixed order, reuses the root as
 * frame, and throws on the first id not found. A binding is therefore built only when every child
 * is present, and its public fields never change after construction.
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

public final class ModuleListCommunityTextHolderBinding implements ViewBinding {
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

  /**
   * frame references the root ConstraintLayout, the same object getRoot() returns, not a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final ImageView topStylePic;

  @NonNull
  public final TextView circlesBoard;

  @NonNull
  public final TextView rejectReason;

  @NonNull
  public final CommunityUserInfoWidget userInfo;

  private ModuleListCommunityTextHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout circles, @NonNull CommunityCirclesWidget circlesName,
      @NonNull CommunityBottomWidget bottomView, @NonNull ReadMoreTextView title,
      @NonNull ConstraintLayout frame, @NonNull ImageView topStylePic,
      @NonNull TextView circlesBoard, @NonNull TextView rejectReason,
      @NonNull CommunityUserInfoWidget userInfo) {
    this.rootView = rootView;
    this.circles = circles;
    this.circlesName = circlesName;
    this.bottomView = bottomView;
    this.title = title;
    this.frame = frame;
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
   * Convenience form with a null parent and no attach, so the root gets no layout params derived
   * from a parent.
   */
  @NonNull
  public static ModuleListCommunityTextHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListCommunityTextHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as true would make inflate return parent, so it stays false and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.module_list_community_text_holder, parent, false);
    // Attaching after inflation needs a non-null parent; the one-argument overload never reaches
    // here with true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListCommunityTextHolderBinding bind(@NonNull View rootView) {
    int id;
    // This is the break target for every failed lookup. Because id is assigned just before each
    // search, the throw after the block reports exactly the id that failed, e.g.
    // R.id.module_list_community_bottom_view when only the bottom widget is absent.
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

      // Cast, not looked up: the root cannot be missing, so there is no break here and id keeps
      // the title's id.
      ConstraintLayout frame = (ConstraintLayout) rootView;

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

      // The root goes in twice: once as rootView and again through frame.
      return new ModuleListCommunityTextHolderBinding((ConstraintLayout) rootView, circles,
          circlesName, bottomView, title, frame, topStylePic, circlesBoard, rejectReason, userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
