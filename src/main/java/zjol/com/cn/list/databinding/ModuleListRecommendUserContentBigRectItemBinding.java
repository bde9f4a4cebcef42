/*
 * Binds the nine required child views of the big rectangle item layout to typed fields and exposes
 * its ConstraintLayout root. inflate always inflates unattached, optionally adds the root to
 * parent, and then delegates to bind. bind resolves the children one by one in declaration order
 * and stops at the first absent id to report it, so a returned binding has every field set.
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

public final class ModuleListRecommendUserContentBigRectItemBinding implements ViewBinding {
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
   * Looked up by module_list_official_cert, whose id name lacks the iv_ prefix that the other
   * image ids use.
   */
  @NonNull
  public final ImageView ivOfficialCert;

  /**
   * Typed as a plain View, so any view class may carry this id in the layout.
   */
  @NonNull
  public final View titleShadow;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ModuleListRecommendUserContentBigRectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivPic, @NonNull ImageView ivUserCert,
      @NonNull ImageView ivVideoIcon, @NonNull ImageView ivOfficialCert, @NonNull View titleShadow,
      @NonNull TextView tvPicCount, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPic = ivPic;
    this.ivUserCert = ivUserCert;
    this.ivVideoIcon = ivVideoIcon;
    this.ivOfficialCert = ivOfficialCert;
    this.titleShadow = titleShadow;
    this.tvPicCount = tvPicCount;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendUserContentBigRectItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no container, the inflater builds no layout params from the root's layout attributes,
    // so the container it is later added to supplies default ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendUserContentBigRectItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent instead of the new root, so attaching is
    // done by hand to keep root pointing at the layout itself. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_recommend_user_content_big_rect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendUserContentBigRectItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.module_list_iv_avatar;
      // ViewBindings.findChildViewById searches only the descendants of rootView and returns null
      // for a root that is not a ViewGroup, so such a root fails at this first id.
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

      id = R.id.module_list_title_shadow;
      View titleShadow = ViewBindings.findChildViewById(rootView, id);
      if (titleShadow == null) {
        break missingId;
      }

      id = R.id.module_list_tv_pic_count;
      TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.module_list_tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.module_list_tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Only reached when all nine lookups found a view. The cast then requires the root element
      // to be a ConstraintLayout; otherwise a ClassCastException is thrown.
      return new ModuleListRecommendUserContentBigRectItemBinding((ConstraintLayout) rootView,
          ivAvatar, ivPic, ivUserCert, ivVideoIcon, ivOfficialCert, titleShadow, tvPicCount,
          tvTitle, tvUserName);
    }
    // Example: a layout with every view except module_list_tv_title passes eight checks, breaks
    // with id at that title id, and throws a NullPointerException naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
