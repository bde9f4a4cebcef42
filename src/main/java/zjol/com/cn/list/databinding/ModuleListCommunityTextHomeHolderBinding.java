/*
 * Binds the module_list_community_text_home_holder layout, with three looked-up children plus the
 * root. inflate builds the tree and always finishes in bind. bind looks up circlesName, title and
 * userInfo in that order and throws a NullPointerException naming the first absent id. frame is
 * the root cast to ConstraintLayout, so frame and getRoot() are one object.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityCirclesWidget;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;

public final class ModuleListCommunityTextHomeHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommunityCirclesWidget circlesName;

  @NonNull
  public final ReadMoreTextView title;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final CommunityUserInfoWidget userInfo;

  private ModuleListCommunityTextHomeHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommunityCirclesWidget circlesName, @NonNull ReadMoreTextView title,
      @NonNull ConstraintLayout frame, @NonNull CommunityUserInfoWidget userInfo) {
    this.rootView = rootView;
    this.circlesName = circlesName;
    this.title = title;
    this.frame = frame;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach, so the returned root is not yet in any view hierarchy.
   */
  @NonNull
  public static ModuleListCommunityTextHomeHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListCommunityTextHomeHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than parent.
    View root = inflater.inflate(R.layout.module_list_community_text_home_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListCommunityTextHomeHolderBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id just searched, which is what the throw below reports.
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

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout,
      // before userInfo is searched.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      return new ModuleListCommunityTextHomeHolderBinding((ConstraintLayout) rootView, circlesName,
          title, frame, userInfo);
    }
    // getResourceName maps the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
