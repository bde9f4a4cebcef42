/*
 * Binds popup_start_group_select_activity to a contact list and a title bar. It uses the same two
 * IDs as the group chat binding, group_create_member_list and group_create_title_bar, but has no
 * join-type row. Both inflate overloads end in bind. bind checks the two IDs in order and throws,
 * naming the first missing one, before any instance exists.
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

public final class PopupStartGroupSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListView contactListView;

  @NonNull
  public final TitleBarLayout groupCreateTitleBar;

  private PopupStartGroupSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListView contactListView, @NonNull TitleBarLayout groupCreateTitleBar) {
    this.rootView = rootView;
    this.contactListView = contactListView;
    this.groupCreateTitleBar = groupCreateTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStartGroupSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent. With false, the caller must add
   * getRoot() to a container.
   */
  @NonNull
  public static PopupStartGroupSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_start_group_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStartGroupSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // As in the group chat binding, contactListView is read from group_create_member_list.
      id = R.id.group_create_member_list;
      ContactListView contactListView = ViewBindings.findChildViewById(rootView, id);
      if (contactListView == null) {
        break missingId;
      }

      id = R.id.group_create_title_bar;
      TitleBarLayout groupCreateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (groupCreateTitleBar == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new PopupStartGroupSelectActivityBinding((LinearLayout) rootView, contactListView,
          groupCreateTitleBar);
    }
    // id still holds whichever of the two lookups failed, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
