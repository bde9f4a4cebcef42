/*
 * Gives typed access to the recommended user item layout: a ConstraintLayout root holding five
 * ImageViews, a LinearLayout, three TextViews and a nested ConstraintLayout. Callers get an
 * instance from either inflate overload or by binding an already inflated root. bind looks up all
 * ten children by id in a fixed order and returns a binding only when every one is present.
 * Otherwise it throws NullPointerException with the resource name of the first one missing. The
 * root is cast only when the binding is built, after all lookups succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView moduleBizIvCert;

  @NonNull
  public final ImageView moduleBizIvFollowStatus;

  @NonNull
  public final ImageView moduleBizIvOfficialCert;

  @NonNull
  public final ImageView moduleBizIvPersonAvatar;

  @NonNull
  public final LinearLayout moduleBizLlAddFollow;

  @NonNull
  public final TextView moduleBizTvFollowStatus;

  @NonNull
  public final TextView moduleBizTvRecommendName;

  @NonNull
  public final TextView moduleBizTvRecommendReason;

  /**
   * A child found by id, distinct from rootView even though both are ConstraintLayouts; it must be
   * a descendant of the root, since findChildViewById never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout moduleListClUser;

  private ModuleBizLayoutRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMedal, @NonNull ImageView moduleBizIvCert,
      @NonNull ImageView moduleBizIvFollowStatus, @NonNull ImageView moduleBizIvOfficialCert,
      @NonNull ImageView moduleBizIvPersonAvatar, @NonNull LinearLayout moduleBizLlAddFollow,
      @NonNull TextView moduleBizTvFollowStatus, @NonNull TextView moduleBizTvRecommendName,
      @NonNull TextView moduleBizTvRecommendReason,
      @NonNull ConstraintLayout moduleListClUser) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.moduleBizIvCert = moduleBizIvCert;
    this.moduleBizIvFollowStatus = moduleBizIvFollowStatus;
    this.moduleBizIvOfficialCert = moduleBizIvOfficialCert;
    this.moduleBizIvPersonAvatar = moduleBizIvPersonAvatar;
    this.moduleBizLlAddFollow = moduleBizLlAddFollow;
    this.moduleBizTvFollowStatus = moduleBizTvFollowStatus;
    this.moduleBizTvRecommendName = moduleBizTvRecommendName;
    this.moduleBizTvRecommendReason = moduleBizTvRecommendReason;
    this.moduleListClUser = moduleListClUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent-derived layout params and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ModuleBizLayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false here: letting the inflater attach would make it return the parent,
    // which bind cannot treat as this layout's root.
    View root = inflater.inflate(R.layout.module_biz_layout_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutRecommendItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the error names: with the avatar and the name both missing,
      // the avatar (checked fifth) is reported, and the name (checked eighth) is never tried.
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

      id = R.id.module_biz_iv_person_avatar;
      ImageView moduleBizIvPersonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvPersonAvatar == null) {
        break missingId;
      }

      id = R.id.module_biz_ll_add_follow;
      // findChildViewById hands back the declared type, so a view with this id that is not a
      // LinearLayout throws ClassCastException instead of the missing-id error.
      LinearLayout moduleBizLlAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizLlAddFollow == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_follow_status;
      TextView moduleBizTvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvFollowStatus == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_recommend_name;
      TextView moduleBizTvRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvRecommendName == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_recommend_reason;
      TextView moduleBizTvRecommendReason = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvRecommendReason == null) {
        break missingId;
      }

      id = R.id.module_list_cl_user;
      ConstraintLayout moduleListClUser = ViewBindings.findChildViewById(rootView, id);
      if (moduleListClUser == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ModuleBizLayoutRecommendItemBinding((ConstraintLayout) rootView, ivMedal,
          moduleBizIvCert, moduleBizIvFollowStatus, moduleBizIvOfficialCert,
          moduleBizIvPersonAvatar, moduleBizLlAddFollow, moduleBizTvFollowStatus,
          moduleBizTvRecommendName, moduleBizTvRecommendReason, moduleListClUser);
    }
    // id holds whichever lookup broke out of the block; getResourceName expands it to
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
