/*
 * Gives typed access to the views of a list-item layout with a ConstraintLayout root that holds a
 * circles widget, a RecyclerView, a read-more title and a user-info widget. Both inflate methods
 * end in bind, and bind can also wrap an already inflated view. bind finds each child by id and
 * constructs the object only if all four are present; otherwise it throws with the failing id's
 * resource name. contentLayout and getRoot() refer to the same view.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityCirclesWidget;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;

public final class ModuleListCommunityTextMultiImageHomeHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommunityCirclesWidget circlesName;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final ReadMoreTextView titleView;

  /**
   * Set from the root itself rather than by id lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommunityUserInfoWidget userInfo;

  /**
   * Private so only bind, after its null checks, can create an instance.
   */
  private ModuleListCommunityTextMultiImageHomeHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommunityCirclesWidget circlesName, @NonNull RecyclerView imageList,
      @NonNull ReadMoreTextView titleView, @NonNull ConstraintLayout contentLayout,
      @NonNull CommunityUserInfoWidget userInfo) {
    this.rootView = rootView;
    this.circlesName = circlesName;
    this.imageList = imageList;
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
   * Inflates with no parent, so the root's layout_ attributes are not applied and the view stays
   * unattached.
   */
  @NonNull
  public static ModuleListCommunityTextMultiImageHomeHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView rather than by the inflater. When attachToParent is true, parent
   * must be non-null or addView cannot be called.
   */
  @NonNull
  public static ModuleListCommunityTextMultiImageHomeHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_community_text_multi_image_home_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since it is cast directly. Otherwise a ClassCastException
   * is thrown after the first three lookups.
   */
  @NonNull
  public static ModuleListCommunityTextMultiImageHomeHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // id is reassigned before each search, so when a break leaves this block it identifies the
    // missing view.
    missingId: {
      id = R.id.module_list_cl_circles_name;
      CommunityCirclesWidget circlesName = ViewBindings.findChildViewById(rootView, id);
      if (circlesName == null) {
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

      // The cast happens between lookups; a root of another type fails here even if the three
      // views above were found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.user_info_layout;
      CommunityUserInfoWidget userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only after four successful lookups plus the root cast.
      return new ModuleListCommunityTextMultiImageHomeHolderBinding((ConstraintLayout) rootView,
          circlesName, imageList, titleView, contentLayout, userInfo);
    }
    // Example: a missing user-info view leaves id as R.id.user_info_layout. The message then ends
    // with that id's full package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
