/*
 * Gives typed access to the views of a list-item layout with a ConstraintLayout root containing a
 * circles widget, one ImageView, a read-more title and a user-info widget. Inflating through
 * either inflate overload ends in bind, which also accepts a view inflated elsewhere. bind
 * resolves each child by id and builds the object only when all four exist; otherwise it throws
 * with the failing id's resource name. contentLayout is simply the root.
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

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityCirclesWidget;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;

public final class ModuleListCommunityTextSingleImageHomeHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommunityCirclesWidget circlesName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ReadMoreTextView titleView;

  /**
   * Filled from the cast root rather than an id lookup, so it is the same view getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommunityUserInfoWidget userInfo;

  /**
   * Private; bind is the only path to an instance and passes only non-null views.
   */
  private ModuleListCommunityTextSingleImageHomeHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommunityCirclesWidget circlesName, @NonNull ImageView image,
      @NonNull ReadMoreTextView titleView, @NonNull ConstraintLayout contentLayout,
      @NonNull CommunityUserInfoWidget userInfo) {
    this.rootView = rootView;
    this.circlesName = circlesName;
    this.image = image;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root element's layout_ attributes yield no layout params and the
   * view stays detached.
   */
  @NonNull
  public static ModuleListCommunityTextSingleImageHomeHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView after inflation. A true attachToParent requires a non-null
   * parent because addView is called on it.
   */
  @NonNull
  public static ModuleListCommunityTextSingleImageHomeHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_community_text_single_image_home_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a ConstraintLayout; the direct cast throws ClassCastException otherwise.
   */
  @NonNull
  public static ModuleListCommunityTextSingleImageHomeHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Writing id before every search keeps it pointing at the view that triggered the break.
    missingId: {
      id = R.id.module_list_cl_circles_name;
      CommunityCirclesWidget circlesName = ViewBindings.findChildViewById(rootView, id);
      if (circlesName == null) {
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

      // This cast runs after three lookups, so a wrong root type surfaces here rather than at
      // entry.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only after four views were found and the root cast succeeded.
      return new ModuleListCommunityTextSingleImageHomeHolderBinding((ConstraintLayout) rootView,
          circlesName, image, titleView, contentLayout, userInfo);
    }
    // Example: a missing title leaves id as R.id.module_list_community_title. The message ends
    // with that id's full package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
