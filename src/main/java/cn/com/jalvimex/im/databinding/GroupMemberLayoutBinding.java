/*
 * Wraps the group member screen layout, holding its member RecyclerView and title bar next to the
 * root LinearLayout. inflate creates the tree from the layout resource and always ends in bind, so
 * the two required children are found the same way whether the caller inflates or binds an
 * existing root. Lookups run in a fixed order and stop at the first gap, which is reported as a
 * NullPointerException naming that child's resource.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuicore.component.TitleBarLayout;

public final class GroupMemberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupAllMembers;

  @NonNull
  public final TitleBarLayout groupMemberTitleBar;

  private GroupMemberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupAllMembers, @NonNull TitleBarLayout groupMemberTitleBar) {
    this.rootView = rootView;
    this.groupAllMembers = groupAllMembers;
    this.groupMemberTitleBar = groupMemberTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens below only when asked, and then
    // a non-null parent is needed.
    View root = inflater.inflate(R.layout.group_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMemberLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups happen in order: if both children are absent, only group_all_members is named,
    // because the block is left at the first null.
    missingId: {
      id = R.id.group_all_members;
      RecyclerView groupAllMembers = ViewBindings.findChildViewById(rootView, id);
      if (groupAllMembers == null) {
        break missingId;
      }

      id = R.id.group_member_title_bar;
      TitleBarLayout groupMemberTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberTitleBar == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout.
      return new GroupMemberLayoutBinding((LinearLayout) rootView, groupAllMembers,
          groupMemberTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
