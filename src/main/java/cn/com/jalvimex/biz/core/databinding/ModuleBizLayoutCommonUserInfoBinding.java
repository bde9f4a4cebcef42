/*
 * Binds the common user-info layout to typed view references. inflate adds the layout's views
 * straight into a caller-supplied parent and then hands that parent to bind. bind looks up eleven
 * required views by id under that parent and stores them in final fields. bind can also be called
 * on its own with any view that already contains those children. The binding is all-or-nothing: if
 * any one id is absent, no instance is built and the exception names the first absent id.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

import java.util.Objects;

public final class ModuleBizLayoutCommonUserInfoBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent rather than a view from the layout, so
   * getRoot returns that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAvatarBorder;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ConstraintLayout moduleBizClFollow;

  @NonNull
  public final ConstraintLayout moduleBizClUser;

  @NonNull
  public final ImageView moduleBizIvAvatar;

  @NonNull
  public final ImageView moduleBizIvCert;

  @NonNull
  public final ImageView moduleBizIvFollowStatus;

  @NonNull
  public final ImageView moduleBizIvOfficialCert;

  @NonNull
  public final TextView moduleBizTvFollowStatus;

  @NonNull
  public final TextView moduleBizTvUserIntro;

  @NonNull
  public final TextView moduleBizTvUserName;

  /**
   * Private so that instances only come from bind, after every view has been found non-null.
   */
  private ModuleBizLayoutCommonUserInfoBinding(@NonNull View rootView,
      @NonNull ImageView ivAvatarBorder, @NonNull ImageView ivMedal,
      @NonNull ConstraintLayout moduleBizClFollow, @NonNull ConstraintLayout moduleBizClUser,
      @NonNull ImageView moduleBizIvAvatar, @NonNull ImageView moduleBizIvCert,
      @NonNull ImageView moduleBizIvFollowStatus, @NonNull ImageView moduleBizIvOfficialCert,
      @NonNull TextView moduleBizTvFollowStatus, @NonNull TextView moduleBizTvUserIntro,
      @NonNull TextView moduleBizTvUserName) {
    this.rootView = rootView;
    this.ivAvatarBorder = ivAvatarBorder;
    this.ivMedal = ivMedal;
    this.moduleBizClFollow = moduleBizClFollow;
    this.moduleBizClUser = moduleBizClUser;
    this.moduleBizIvAvatar = moduleBizIvAvatar;
    this.moduleBizIvCert = moduleBizIvCert;
    this.moduleBizIvFollowStatus = moduleBizIvFollowStatus;
    this.moduleBizIvOfficialCert = moduleBizIvOfficialCert;
    this.moduleBizTvFollowStatus = moduleBizTvFollowStatus;
    this.moduleBizTvUserIntro = moduleBizTvUserIntro;
    this.moduleBizTvUserName = moduleBizTvUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required rather than optional because the layout's views are added directly into
   * it, and it then serves as the root that bind searches; there is no attach flag and no
   * standalone inflation.
   */
  @NonNull
  public static ModuleBizLayoutCommonUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before anything is
    // inflated, instead of letting the inflater or bind fail later.
    Objects.requireNonNull(parent, "parent");
    // With no attach flag, the inflater attaches the new views to parent, so after this call they
    // are children of parent and reachable by the lookups in bind.
    inflater.inflate(R.layout.module_biz_layout_common_user_info, parent);
    // Binding the parent rather than a separate root makes the search cover the views just added
    // to it.
    return bind(parent);
  }

  @NonNull
  public static ModuleBizLayoutCommonUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the constructor, and control
    // falls to the error lines with id still holding the failing lookup's id. Example: if iv_medal
    // is missing, id equals R.id.iv_medal at the break and the later nine lookups never run.
    missingId: {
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

      id = R.id.module_biz_cl_follow;
      ConstraintLayout moduleBizClFollow = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizClFollow == null) {
        break missingId;
      }

      id = R.id.module_biz_cl_user;
      ConstraintLayout moduleBizClUser = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizClUser == null) {
        break missingId;
      }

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

      id = R.id.module_biz_iv_follow_status;
      ImageView moduleBizIvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvFollowStatus == null) {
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

      id = R.id.module_biz_tv_user_intro;
      TextView moduleBizTvUserIntro = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvUserIntro == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_user_name;
      TextView moduleBizTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvUserName == null) {
        break missingId;
      }

      return new ModuleBizLayoutCommonUserInfoBinding(rootView, ivAvatarBorder, ivMedal,
          moduleBizClFollow, moduleBizClUser, moduleBizIvAvatar, moduleBizIvCert,
          moduleBizIvFollowStatus, moduleBizIvOfficialCert, moduleBizTvFollowStatus,
          moduleBizTvUserIntro, moduleBizTvUserName);
    }
    // getResourceName turns the numeric id into its full resource name, e.g. one ending in
    // ":id/iv_medal", so the message names the view rather than a number; it relies on rootView's
    // Resources and throws its own exception if they do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers get either a fully populated binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
