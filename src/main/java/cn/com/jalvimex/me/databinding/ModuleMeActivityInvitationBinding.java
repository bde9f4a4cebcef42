/*
 * Binds the invitation screen: a ScrollView root with copy and share buttons, a QR-code image and
 * two text views for the code and share info. Each inflate path ends in bind, which finds all five
 * children under the root and stops at the first absent id with a NullPointerException carrying
 * its resource name. The class fills in no content; callers set the code text and image through
 * the fields.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityInvitationBinding implements ViewBinding {
  /**
   * A ScrollView holds one direct child, so the bound views sit deeper; findChildViewById searches
   * below the root, not just its direct children.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnInviteCopy;

  @NonNull
  public final TextView btnInviteShare;

  /**
   * Holds the QR image; nothing in this class creates or sets the bitmap.
   */
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteShareInfo;

  private ModuleMeActivityInvitationBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnInviteCopy, @NonNull TextView btnInviteShare,
      @NonNull ImageView ivQrCode, @NonNull TextView tvInviteCode,
      @NonNull TextView tvInviteShareInfo) {
    this.rootView = rootView;
    this.btnInviteCopy = btnInviteCopy;
    this.btnInviteShare = btnInviteShare;
    this.ivQrCode = ivQrCode;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteShareInfo = tvInviteShareInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind must get the inflated layout root, so this never lets the inflater attach; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.module_me_activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityInvitationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookup order is copy, share, QR image, code, share info; the first missing one is the one
      // reported.
      id = R.id.btn_invite_copy;
      TextView btnInviteCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteCopy == null) {
        break missingId;
      }

      id = R.id.btn_invite_share;
      TextView btnInviteShare = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteShare == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_share_info;
      TextView tvInviteShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteShareInfo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a ScrollView throws
      // ClassCastException.
      return new ModuleMeActivityInvitationBinding((ScrollView) rootView, btnInviteCopy,
          btnInviteShare, ivQrCode, tvInviteCode, tvInviteShareInfo);
    }
    // Converts the failed id into its "package:id/name" form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
