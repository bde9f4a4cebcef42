/*
 * Binds the contact_list resource, whose root is a FrameLayout, to five typed child views: an
 * IndexBar, a ProgressBar, a RecyclerView and two TextViews. Both inflate methods end in bind,
 * which resolves the children in a fixed order and throws on the first one missing. Several field
 * names differ from their IDs; for example, sideBarHint is looked up as contact_tvSideBarHint. To
 * find a view in the layout, search by the ID used in bind, not by the field name.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuicontact.indexlib.IndexBar.widget.IndexBar;

public final class ContactListBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final TextView sideBarHint;

  /**
   * Unlike its siblings, this one uses the unprefixed ID not_found_tip.
   * ContactNewFriendActivityBinding also looks up that ID name, but each binding searches only
   * under its own root.
   */
  @NonNull
  public final TextView notFoundTip;

  private ContactListBinding(@NonNull FrameLayout rootView, @NonNull IndexBar indexBar,
      @NonNull ProgressBar loadingBar, @NonNull RecyclerView memberList,
      @NonNull TextView sideBarHint, @NonNull TextView notFoundTip) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.loadingBar = loadingBar;
    this.memberList = memberList;
    this.sideBarHint = sideBarHint;
    this.notFoundTip = notFoundTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true with a null parent, the call fails at addView. If it is false,
   * attaching is left to the caller.
   */
  @NonNull
  public static ContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The order here decides which ID is reported when several are absent. For example, a layout
      // missing both contact_loading_bar and not_found_tip reports contact_loading_bar.
      id = R.id.contact_indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.contact_loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.contact_member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.contact_tvSideBarHint;
      TextView sideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (sideBarHint == null) {
        break missingId;
      }

      id = R.id.not_found_tip;
      TextView notFoundTip = ViewBindings.findChildViewById(rootView, id);
      if (notFoundTip == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. The two TextView arguments could be swapped without
      // a compile error, so their order must follow the constructor.
      return new ContactListBinding((FrameLayout) rootView, indexBar, loadingBar, memberList,
          sideBarHint, notFoundTip);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
