/*
 * Binds the contact_friend_profile_activity resource: a LinearLayout root whose subtree must hold
 * a FriendProfileLayout with ID friend_profile. Both inflate overloads create the tree and hand it
 * to bind. bind either returns a binding with that view set or throws a NullPointerException
 * carrying the ID's resource name.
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
import cn.com.jalvimex.im.tencent.tuicontact.ui.view.FriendProfileLayout;

public final class ContactFriendProfileActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FriendProfileLayout friendProfileView;

  private ContactFriendProfileActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FriendProfileLayout friendProfileView) {
    this.rootView = rootView;
    this.friendProfileView = friendProfileView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFriendProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFriendProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root to cast, while parent can still
    // shape layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.contact_friend_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFriendProfileActivityBinding bind(@NonNull View rootView) {
    int id = R.id.friend_profile;
    // The lookup searches below rootView and yields null if the ID is absent. A view with this ID
    // that is not a FriendProfileLayout instead throws ClassCastException at this assignment.
    FriendProfileLayout friendProfileView = ViewBindings.findChildViewById(rootView, id);
    if (friendProfileView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a LinearLayout, or this cast throws ClassCastException.
    return new ContactFriendProfileActivityBinding((LinearLayout) rootView, friendProfileView);
  }
}
