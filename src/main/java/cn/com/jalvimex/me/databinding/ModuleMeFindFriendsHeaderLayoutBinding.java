/*
 * Wraps the find-friends header layout, a LinearLayout root holding two TextViews. The fields drop
 * the id prefix: requestContacts comes from id tv_request_contacts and search from tv_search.
 * Inflation goes through bind, which fills both fields or throws.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeFindFriendsHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requestContacts;

  @NonNull
  public final TextView search;

  private ModuleMeFindFriendsHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requestContacts, @NonNull TextView search) {
    this.rootView = rootView;
    this.requestContacts = requestContacts;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeFindFriendsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached header whose root has no parent to resolve layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeFindFriendsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the header's root instead of the parent, so
    // bind can search below it and cast it.
    View root = inflater.inflate(R.layout.module_me_find_friends_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeFindFriendsHeaderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // When tracing this field in the layout, search for tv_request_contacts, not the field name.
      id = R.id.tv_request_contacts;
      TextView requestContacts = ViewBindings.findChildViewById(rootView, id);
      if (requestContacts == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException.
      return new ModuleMeFindFriendsHeaderLayoutBinding((LinearLayout) rootView, requestContacts,
          search);
    }
    // Because tv_request_contacts is looked up first, a layout missing both TextViews reports only
    // that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
