/*
 * Binds a user search result row under a ConstraintLayout root: an avatar, two certificate icons,
 * a user name, a follow status text and an inner ConstraintLayout. Both inflate overloads end in
 * bind. bind resolves the six children by id in field order and throws on the first absent one, so
 * the returned binding holds no nulls. The inner layout is a separate child found by its own id,
 * distinct from the root that getRoot returns.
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

public final class ModuleBizLayoutSearchUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleBizIvAvatar;

  @NonNull
  public final ImageView moduleBizIvCert;

  @NonNull
  public final ImageView moduleBizIvOfficialCert;

  @NonNull
  public final TextView moduleBizTvFollowStatus;

  @NonNull
  public final TextView moduleBizTvUserName;

  /**
   * A nested ConstraintLayout found by id under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout moduleListClUser;

  private ModuleBizLayoutSearchUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleBizIvAvatar, @NonNull ImageView moduleBizIvCert,
      @NonNull ImageView moduleBizIvOfficialCert, @NonNull TextView moduleBizTvFollowStatus,
      @NonNull TextView moduleBizTvUserName, @NonNull ConstraintLayout moduleListClUser) {
    this.rootView = rootView;
    this.moduleBizIvAvatar = moduleBizIvAvatar;
    this.moduleBizIvCert = moduleBizIvCert;
    this.moduleBizIvOfficialCert = moduleBizIvOfficialCert;
    this.moduleBizTvFollowStatus = moduleBizTvFollowStatus;
    this.moduleBizTvUserName = moduleBizTvUserName;
    this.moduleListClUser = moduleListClUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutSearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row without a parent, so no layout params from a container are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false lets parent shape the layout params while leaving the add to the
    // attachToParent step. That step calls addView on parent, so parent must be non-null when it
    // is true.
    View root = inflater.inflate(R.layout.module_biz_layout_search_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutSearchUserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its id before the lookup, so a break leaves id pointing at the view that
      // failed.
      id = R.id.module_biz_iv_avatar;
      ImageView moduleBizIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvAvatar == null) {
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

      id = R.id.module_biz_tv_follow_status;
      TextView moduleBizTvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvFollowStatus == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_user_name;
      TextView moduleBizTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvUserName == null) {
        break missingId;
      }

      id = R.id.module_list_cl_user;
      // Like the other lookups, this one searches under rootView, so the nested layout must sit
      // inside the root.
      ConstraintLayout moduleListClUser = ViewBindings.findChildViewById(rootView, id);
      if (moduleListClUser == null) {
        break missingId;
      }

      // The root cast comes last, after all six lookups succeed.
      return new ModuleBizLayoutSearchUserItemBinding((ConstraintLayout) rootView, moduleBizIvAvatar,
          moduleBizIvCert, moduleBizIvOfficialCert, moduleBizTvFollowStatus, moduleBizTvUserName,
          moduleListClUser);
    }
    // For example, a row without module_biz_tv_follow_status breaks with id set to that resource,
    // and its name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
