/*
 * Binds the group_list_activity layout, a LinearLayout root holding a ContactListView and a
 * TitleBarLayout. inflate produces the tree and hands it to bind, which resolves the list first
 * and the title bar second. It throws with the resource name of the first one it cannot find, so a
 * returned binding holds both children non-null.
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
import cn.com.jalvimex.im.tencent.tuicontact.ui.view.ContactListView;
import cn.com.jalvimex.im.tencent.tuicore.component.TitleBarLayout;

public final class GroupListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListView groupList;

  @NonNull
  public final TitleBarLayout groupListTitleBar;

  private GroupListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListView groupList, @NonNull TitleBarLayout groupListTitleBar) {
    this.rootView = rootView;
    this.groupList = groupList;
    this.groupListTitleBar = groupListTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so parent only supplies layout params. Attaching is left to
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.group_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_list;
      ContactListView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      // The throw sees this id only if this lookup fails, since a missing group_list has already
      // exited with id set to group_list.
      id = R.id.group_list_titlebar;
      TitleBarLayout groupListTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (groupListTitleBar == null) {
        break missingId;
      }

      return new GroupListActivityBinding((LinearLayout) rootView, groupList, groupListTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
