/*
 * Binds the group members list layout, whose only required child is a GroupMemberLayout held
 * beside the root LinearLayout. inflate builds the tree from the layout resource and passes it to
 * bind, which either returns the binding or throws naming the missing child.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuigroup.ui.view.GroupMemberLayout;

public final class GroupMembersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GroupMemberLayout groupMemberGridLayout;

  private GroupMembersListBinding(@NonNull LinearLayout rootView,
      @NonNull GroupMemberLayout groupMemberGridLayout) {
    this.rootView = rootView;
    this.groupMemberGridLayout = groupMemberGridLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMembersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment is left to the check below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.group_members_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMembersListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // With a single lookup, reaching the code after this block always means
    // group_member_grid_layout was not found.
    missingId: {
      id = R.id.group_member_grid_layout;
      GroupMemberLayout groupMemberGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberGridLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new GroupMembersListBinding((LinearLayout) rootView, groupMemberGridLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
