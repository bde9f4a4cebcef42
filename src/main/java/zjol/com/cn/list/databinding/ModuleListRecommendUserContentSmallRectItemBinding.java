/*
 * Binds seven required child views of the small rectangle item layout, which has no title text or
 * title shadow, under a ConstraintLayout root. Instances come only from bind, called either
 * directly for an existing root or through inflate. bind walks the ids in declaration order and
 * throws for the first absent one, so no field of a returned binding is null.
 */
package zjol.com.cn.list.databinding;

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

import zjol.com.cn.list.R;

public final class ModuleListRecommendUserContentSmallRectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivUserCert;

  @NonNull
  public final ImageView ivVideoIcon;

  /**
   * Its id is module_list_official_cert, without the iv_ prefix of the other image ids.
   */
  @NonNull
  public final ImageView ivOfficialCert;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvUserName;

  private ModuleListRecommendUserContentSmallRectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivPic, @NonNull ImageView ivUserCert,
      @NonNull ImageView ivVideoIcon, @NonNull ImageView ivOfficialCert,
      @NonNull TextView tvPicCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPic = ivPic;
    this.ivUserCert = ivUserCert;
    this.ivVideoIcon = ivVideoIcon;
    this.ivOfficialCert = ivOfficialCert;
    this.tvPicCount = tvPicCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendUserContentSmallRectItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendUserContentSmallRectItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root itself rather than parent, so bind receives
    // the layout root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_recommend_user_content_small_rect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendUserContentSmallRectItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.module_list_iv_avatar;
      // Each lookup searches the children of rootView, not rootView itself, and yields null for a
      // root that is not a ViewGroup.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.module_list_iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.module_list_iv_user_cert;
      ImageView ivUserCert = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCert == null) {
        break missingId;
      }

      id = R.id.module_list_iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.module_list_official_cert;
      ImageView ivOfficialCert = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialCert == null) {
        break missingId;
      }

      id = R.id.module_list_tv_pic_count;
      TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.module_list_tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root of any class other than
      // ConstraintLayout throws a ClassCastException at this cast.
      return new ModuleListRecommendUserContentSmallRectItemBinding((ConstraintLayout) rootView,
          ivAvatar, ivPic, ivUserCert, ivVideoIcon, ivOfficialCert, tvPicCount, tvUserName);
    }
    // Example: a layout missing both module_list_iv_pic and module_list_tv_user_name stops at the
    // picture lookup, so only module_list_iv_pic is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
