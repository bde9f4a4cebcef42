/*
 * Binds the search friend layout, whose root is a LinearLayout, to typed fields for its header,
 * search box, clear and share icons, friends list and cancel text. The inflate overloads load the
 * layout and delegate to bind. bind checks nine ids in alphabetical order, stops at the first
 * absent one and throws with its name, and constructs the binding only once all nine are found.
 * One field, moduleBizLlShareDialog, is not looked up at all but is the root view itself, so it
 * and getRoot refer to the same object.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizFragmentSearchFriendBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as moduleBizLlShareDialog.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView moduleBizIvClearSearchFriends;

  @NonNull
  public final ImageView moduleBizIvShareToGroup;

  @NonNull
  public final LinearLayout moduleBizLlSearchContainer;

  /**
   * Filled from rootView directly in bind, not by id, so it never triggers the missing-view
   * exception.
   */
  @NonNull
  public final LinearLayout moduleBizLlShareDialog;

  @NonNull
  public final RelativeLayout moduleBizRlSearchFriendsHeader;

  @NonNull
  public final RelativeLayout moduleBizRlShareToGroup;

  @NonNull
  public final View moduleBizViewSearchIndicator;

  @NonNull
  public final RecyclerView rvFriendsList;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances exist only after bind has found every child view.
   */
  private ModuleBizFragmentSearchFriendBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchInput, @NonNull ImageView moduleBizIvClearSearchFriends,
      @NonNull ImageView moduleBizIvShareToGroup,
      @NonNull LinearLayout moduleBizLlSearchContainer, @NonNull LinearLayout moduleBizLlShareDialog,
      @NonNull RelativeLayout moduleBizRlSearchFriendsHeader,
      @NonNull RelativeLayout moduleBizRlShareToGroup, @NonNull View moduleBizViewSearchIndicator,
      @NonNull RecyclerView rvFriendsList, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    this.moduleBizIvClearSearchFriends = moduleBizIvClearSearchFriends;
    this.moduleBizIvShareToGroup = moduleBizIvShareToGroup;
    this.moduleBizLlSearchContainer = moduleBizLlSearchContainer;
    this.moduleBizLlShareDialog = moduleBizLlShareDialog;
    this.moduleBizRlSearchFriendsHeader = moduleBizRlSearchFriendsHeader;
    this.moduleBizRlShareToGroup = moduleBizRlShareToGroup;
    this.moduleBizViewSearchIndicator = moduleBizViewSearchIndicator;
    this.rvFriendsList = rvFriendsList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizFragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizFragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; passing parent only gives the root matching layout parameters.
    View root = inflater.inflate(R.layout.module_biz_fragment_search_friend, parent, false);
    // When this is true, parent has to be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizFragmentSearchFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is set before each lookup, the break carries the failing id out of the block. For
    // example, if both rv_friends_list and tv_cancel are missing, rv_friends_list is reported,
    // because it is checked earlier.
    missingId: {
      id = R.id.et_search_input;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_clear_search_friends;
      ImageView moduleBizIvClearSearchFriends = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvClearSearchFriends == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_share_to_group;
      ImageView moduleBizIvShareToGroup = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvShareToGroup == null) {
        break missingId;
      }

      id = R.id.module_biz_ll_search_container;
      LinearLayout moduleBizLlSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizLlSearchContainer == null) {
        break missingId;
      }

      // Taken straight from rootView instead of looked up, so no id is assigned and no null check
      // is needed. This cast runs before the remaining lookups, so a root that isn't a
      // LinearLayout throws ClassCastException before the header, share row, indicator, list or
      // cancel views are checked.
      LinearLayout moduleBizLlShareDialog = (LinearLayout) rootView;

      id = R.id.module_biz_rl_search_friends_header;
      RelativeLayout moduleBizRlSearchFriendsHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizRlSearchFriendsHeader == null) {
        break missingId;
      }

      id = R.id.module_biz_rl_share_to_group;
      RelativeLayout moduleBizRlShareToGroup = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizRlShareToGroup == null) {
        break missingId;
      }

      id = R.id.module_biz_view_search_indicator;
      View moduleBizViewSearchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizViewSearchIndicator == null) {
        break missingId;
      }

      id = R.id.rv_friends_list;
      RecyclerView rvFriendsList = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendsList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // All nine lookups succeeded to get here. The root cast repeats the one used for the share
      // dialog field.
      return new ModuleBizFragmentSearchFriendBinding((LinearLayout) rootView, etSearchInput,
          moduleBizIvClearSearchFriends, moduleBizIvShareToGroup, moduleBizLlSearchContainer,
          moduleBizLlShareDialog, moduleBizRlSearchFriendsHeader, moduleBizRlShareToGroup,
          moduleBizViewSearchIndicator, rvFriendsList, tvCancel);
    }
    // Converts the failing numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
