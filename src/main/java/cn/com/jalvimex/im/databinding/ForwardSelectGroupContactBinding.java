/*
 * Binds the forward_select_group_contact layout, a RelativeLayout that holds a title bar, a member
 * ContactListView, a LineControllerView, an OK text button, and a RecyclerView of chosen contacts
 * inside its own RelativeLayout. bind looks up all six children in a fixed order, stops at the
 * first null, and throws with that id's name. A returned holder therefore always carries six
 * non-null views. The inflate overloads differ only in whether a parent supplies layout params and
 * receives the root.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuicontact.ui.view.ContactListView;
import cn.com.jalvimex.im.tencent.tuicore.component.LineControllerView;
import cn.com.jalvimex.im.tencent.tuicore.component.TitleBarLayout;

public final class ForwardSelectGroupContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final RecyclerView contactSelectList;

  @NonNull
  public final RelativeLayout contactSelectListLayout;

  @NonNull
  public final ContactListView memberList;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final LineControllerView typeJoin;

  private ForwardSelectGroupContactBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView okButton, @NonNull RecyclerView contactSelectList,
      @NonNull RelativeLayout contactSelectListLayout, @NonNull ContactListView memberList,
      @NonNull TitleBarLayout titleBar, @NonNull LineControllerView typeJoin) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.contactSelectList = contactSelectList;
    this.contactSelectListLayout = contactSelectListLayout;
    this.memberList = memberList;
    this.titleBar = titleBar;
    this.typeJoin = typeJoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardSelectGroupContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardSelectGroupContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, which bind must receive, rather
    // than parent; attaching happens by hand below.
    View root = inflater.inflate(R.layout.forward_select_group_contact, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardSelectGroupContactBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    // The order matters for the message: lookups go btn_msg_ok, forward_contact_select_list,
    // forward_contact_select_list_layout, group_create_member_list, group_create_title_bar,
    // group_type_join. If the title bar and the join row are both absent, the error names
    // group_create_title_bar.
    missingId: {
      id = R.id.btn_msg_ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.forward_contact_select_list;
      RecyclerView contactSelectList = ViewBindings.findChildViewById(rootView, id);
      if (contactSelectList == null) {
        break missingId;
      }

      id = R.id.forward_contact_select_list_layout;
      RelativeLayout contactSelectListLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactSelectListLayout == null) {
        break missingId;
      }

      id = R.id.group_create_member_list;
      ContactListView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.group_create_title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all six lookups succeeded.
      id = R.id.group_type_join;
      LineControllerView typeJoin = ViewBindings.findChildViewById(rootView, id);
      if (typeJoin == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ForwardSelectGroupContactBinding((RelativeLayout) rootView, okButton,
          contactSelectList, contactSelectListLayout, memberList, titleBar, typeJoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
