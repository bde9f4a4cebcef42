/*
 * Gives typed access to the single button-like TextView in the
 * module_biz_find_friends_tag_contacts_item_layout layout, whose root must be a RelativeLayout.
 * Both inflate overloads hand the inflated root to bind. bind either returns a binding holding
 * both views or throws a NullPointerException that names the missing id.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizFindFriendsTagContactsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnContactsAll;

  private ModuleBizFindFriendsTagContactsItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnContactsAll) {
    this.rootView = rootView;
    this.btnContactsAll = btnContactsAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizFindFriendsTagContactsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizFindFriendsTagContactsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the value returned is the item root itself, which bind
    // needs. Attaching is left to the lines below.
    View root = inflater.inflate(R.layout.module_biz_find_friends_tag_contacts_item_layout, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent. The root is added before bind runs, so it stays
      // attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizFindFriendsTagContactsItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // With one lookup, the only id a break can carry to the throw is R.id.btn_contacts_all.
    missingId: {
      id = R.id.btn_contacts_all;
      TextView btnContactsAll = ViewBindings.findChildViewById(rootView, id);
      if (btnContactsAll == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when btn_contacts_all
      // was found.
      return new ModuleBizFindFriendsTagContactsItemLayoutBinding((RelativeLayout) rootView,
          btnContactsAll);
    }
    // Builds the message from the resource name of the failed id, for example one ending in
    // id/btn_contacts_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
