/*
 * Binds the apply-group-chat-result screen to typed view references. inflate builds the tree from
 * R.layout.activity_apply_group_chat_result, optionally attaches it to a parent and passes the
 * root to bind. bind looks up six child views in a fixed order. Only when every one is found does
 * it wrap them, with the root, in a new instance whose fields are never reassigned. A missing view
 * stops the lookup at once and is reported as a NullPointerException naming that id, so this class
 * and the layout must agree on ids and view types.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class ActivityApplyGroupChatResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyResultChat;

  @NonNull
  public final TextView tvApplyResultOwnerNickname;

  @NonNull
  public final TextView tvApplyResultOwnerTip;

  @NonNull
  public final TextView tvApplyResult;

  /**
   * Kept as a plain View, so whatever view type the layout puts under this id is accepted without
   * a narrower cast.
   */
  @NonNull
  public final View viewApplyResultContainer;

  @NonNull
  public final ImageView ivApplyResultOwnerAvatar;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every field.
   */
  private ActivityApplyGroupChatResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyResultChat, @NonNull TextView tvApplyResultOwnerNickname,
      @NonNull TextView tvApplyResultOwnerTip, @NonNull TextView tvApplyResult,
      @NonNull View viewApplyResultContainer, @NonNull ImageView ivApplyResultOwnerAvatar) {
    this.rootView = rootView;
    this.btnApplyResultChat = btnApplyResultChat;
    this.tvApplyResultOwnerNickname = tvApplyResultOwnerNickname;
    this.tvApplyResultOwnerTip = tvApplyResultOwnerTip;
    this.tvApplyResult = tvApplyResult;
    this.viewApplyResultContainer = viewApplyResultContainer;
    this.ivApplyResultOwnerAvatar = ivApplyResultOwnerAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyGroupChatResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and is inflated without
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyGroupChatResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that bind receives the layout's own root;
    // attaching is done separately afterwards. A caller passing true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_apply_group_chat_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyGroupChatResultBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.module_im_btn_apply_result_chat;
      // The generic lookup is cast to the declared type on assignment. A view of another type
      // under this id throws ClassCastException here, not the missing-view exception.
      Button btnApplyResultChat = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyResultChat == null) {
        break missingId;
      }

      id = R.id.module_im_tv_apply_result_owner_nickname;
      TextView tvApplyResultOwnerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyResultOwnerNickname == null) {
        break missingId;
      }

      id = R.id.module_im_tv_apply_result_owner_tip;
      TextView tvApplyResultOwnerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyResultOwnerTip == null) {
        break missingId;
      }

      id = R.id.module_im_view_apply_result;
      // The id reads module_im_view_apply_result, but the result is assigned to a TextView, so the
      // view under that id must be a TextView.
      TextView tvApplyResult = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyResult == null) {
        break missingId;
      }

      id = R.id.module_im_view_apply_result_container;
      View viewApplyResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyResultContainer == null) {
        break missingId;
      }

      id = R.id.module_im_view_apply_result_owner_avatar;
      ImageView ivApplyResultOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyResultOwnerAvatar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root itself must be a ConstraintLayout, or
      // this cast throws.
      return new ActivityApplyGroupChatResultBinding((ConstraintLayout) rootView, btnApplyResultChat,
          tvApplyResultOwnerNickname, tvApplyResultOwnerTip, tvApplyResult,
          viewApplyResultContainer, ivApplyResultOwnerAvatar);
    }
    // Example: if the first two lookups succeed and the owner-tip view is absent, id still holds
    // R.id.module_im_tv_apply_result_owner_tip. The message then ends with that resource's full
    // name in the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
