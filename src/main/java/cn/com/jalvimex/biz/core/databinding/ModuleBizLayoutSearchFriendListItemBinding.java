/*
 * Wraps a friend search list row in a ConstraintLayout root and exposes each view as a public
 * final field. The row holds an avatar, an avatar border, a medal, two certificate icons, a user
 * name and a share label. Callers either inflate the row, optionally attaching it to a parent, or
 * bind an existing row view, and both paths end in bind. bind looks up the seven children in a
 * fixed order and throws on the first missing one, so a returned binding never has null fields.
 * The final cast expects the layout root to be a ConstraintLayout.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutSearchFriendListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatarBorder;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView moduleBizIvCert;

  @NonNull
  public final ImageView moduleBizIvOfficialCert;

  @NonNull
  public final ImageView moduleBizIvUserAvatar;

  @NonNull
  public final TextView moduleBizTvShareFriend;

  @NonNull
  public final TextView moduleBizTvUserName;

  private ModuleBizLayoutSearchFriendListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatarBorder, @NonNull ImageView ivMedal,
      @NonNull ImageView moduleBizIvCert, @NonNull ImageView moduleBizIvOfficialCert,
      @NonNull ImageView moduleBizIvUserAvatar, @NonNull TextView moduleBizTvShareFriend,
      @NonNull TextView moduleBizTvUserName) {
    this.rootView = rootView;
    this.ivAvatarBorder = ivAvatarBorder;
    this.ivMedal = ivMedal;
    this.moduleBizIvCert = moduleBizIvCert;
    this.moduleBizIvOfficialCert = moduleBizIvOfficialCert;
    this.moduleBizIvUserAvatar = moduleBizIvUserAvatar;
    this.moduleBizTvShareFriend = moduleBizTvShareFriend;
    this.moduleBizTvUserName = moduleBizTvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutSearchFriendListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutSearchFriendListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when a parent is given; the parent only supplies layout params,
    // and attaching happens next if requested. attachToParent set to true with a null parent
    // fails, because addView is called on the parent.
    View root = inflater.inflate(R.layout.module_biz_layout_search_friend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated row view; each lookup searches under rootView by id.
   */
  @NonNull
  public static ModuleBizLayoutSearchFriendListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups only affects the error: the first absent id, checked from top to
      // bottom, is the one reported.
      id = R.id.iv_avatar_border;
      ImageView ivAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_cert;
      ImageView moduleBizIvCert = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvCert == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_official_cert;
      ImageView moduleBizIvOfficialCert = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvOfficialCert == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_user_avatar;
      ImageView moduleBizIvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvUserAvatar == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_share_friend;
      TextView moduleBizTvShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvShareFriend == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_user_name;
      TextView moduleBizTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvUserName == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type would show up.
      return new ModuleBizLayoutSearchFriendListItemBinding((ConstraintLayout) rootView,
          ivAvatarBorder, ivMedal, moduleBizIvCert, moduleBizIvOfficialCert, moduleBizIvUserAvatar,
          moduleBizTvShareFriend, moduleBizTvUserName);
    }
    // For example, if the medal icon is missing, the break leaves id at R.id.iv_medal, and the
    // message ends with that resource's package:id/iv_medal name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
