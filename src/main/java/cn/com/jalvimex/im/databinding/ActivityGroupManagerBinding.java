/*
 * Gives typed access to the views of the activity_group_manager layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass its root to bind. bind finds five
 * children by id and throws a NullPointerException naming the first one it cannot find. Otherwise
 * it hands the views, with the root cast to LinearLayout, to the private constructor, and the
 * final fields keep those views for the binding's lifetime.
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
import cn.com.jalvimex.im.tencent.tuicore.component.LineControllerView;
import cn.com.jalvimex.im.tencent.tuicore.component.TitleBarLayout;

public final class ActivityGroupManagerBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout addMuteMemberLayout;

  @NonNull
  public final LineControllerView muteAllView;

  @NonNull
  public final RecyclerView mutedMemberList;

  @NonNull
  public final LineControllerView setManagerView;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Called only from bind, after every view has passed its null check.
   */
  private ActivityGroupManagerBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout addMuteMemberLayout, @NonNull LineControllerView muteAllView,
      @NonNull RecyclerView mutedMemberList, @NonNull LineControllerView setManagerView,
      @NonNull TitleBarLayout titleBar) {
    this.rootLayout = rootLayout;
    this.addMuteMemberLayout = addMuteMemberLayout;
    this.muteAllView = muteAllView;
    this.mutedMemberList = mutedMemberList;
    this.setManagerView = setManagerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupManagerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the id that failed, and control skips the return to reach the throw.
    missingId: {
      // The order of lookups decides which id is reported when more than one view is missing; with
      // every view gone, the message names group_manage_add_mute_member.
      id = R.id.group_manage_add_mute_member;
      LinearLayout addMuteMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMuteMemberLayout == null) {
        break missingId;
      }

      id = R.id.group_manage_mute_all;
      LineControllerView muteAllView = ViewBindings.findChildViewById(rootView, id);
      if (muteAllView == null) {
        break missingId;
      }

      id = R.id.group_manage_muted_member_list;
      RecyclerView mutedMemberList = ViewBindings.findChildViewById(rootView, id);
      if (mutedMemberList == null) {
        break missingId;
      }

      id = R.id.group_manage_set_manager;
      LineControllerView setManagerView = ViewBindings.findChildViewById(rootView, id);
      if (setManagerView == null) {
        break missingId;
      }

      id = R.id.group_manage_title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is not a LinearLayout, and
      // this happens only after all five lookups succeed.
      return new ActivityGroupManagerBinding((LinearLayout) rootView, addMuteMemberLayout,
          muteAllView, mutedMemberList, setManagerView, titleBar);
    }
    // Reached only through a break; the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
