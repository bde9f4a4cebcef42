/*
 * Binds a friend entry in a share dialog list, made of an avatar image and a user name under a
 * LinearLayout root. The no-parent inflate delegates to the three-argument form, which inflates
 * the row detached, attaches it if asked and then calls bind. bind checks both children and throws
 * if either is missing, so the returned fields are never null.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutShareDialogFriendListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moduleBizIvUserAvatar;

  @NonNull
  public final TextView moduleBizTvUserName;

  private ModuleBizLayoutShareDialogFriendListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moduleBizIvUserAvatar, @NonNull TextView moduleBizTvUserName) {
    this.rootView = rootView;
    this.moduleBizIvUserAvatar = moduleBizIvUserAvatar;
    this.moduleBizTvUserName = moduleBizTvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutShareDialogFriendListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutShareDialogFriendListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false keeps the add under attachToParent's control. parent, when given, only
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.module_biz_layout_share_dialog_friend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutShareDialogFriendListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar is checked first, so a row missing both views reports only
      // module_biz_iv_user_avatar.
      id = R.id.module_biz_iv_user_avatar;
      ImageView moduleBizIvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvUserAvatar == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_user_name;
      TextView moduleBizTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ModuleBizLayoutShareDialogFriendListItemBinding((LinearLayout) rootView,
          moduleBizIvUserAvatar, moduleBizTvUserName);
    }
    // Reached only by a break; id names the absent view, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
