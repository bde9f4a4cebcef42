/*
 * Wraps one friends list item, a ConstraintLayout root with a portrait, nickname, description, two
 * certification icons, a follow area and a spacer, in final typed fields. inflate loads the layout
 * and passes its root to bind. bind looks up ten child ids in alphabetical order of their names
 * and throws on the first one that is absent, naming it. Only when all ten are found does the
 * private constructor store them, so every field of a returned binding is non-null.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizFriendsItemLayoutBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ImageView ivUserPortrait;

  @NonNull
  public final TextView moduleBizFriendChaoId;

  @NonNull
  public final ImageView moduleBizIvFollow;

  @NonNull
  public final LinearLayout moduleBizLlFollow;

  @NonNull
  public final ImageView moduleBizOfficialCert;

  /**
   * Bound like the other views, so a layout without this spacer fails bind even though a Space
   * draws nothing.
   */
  @NonNull
  public final Space moduleBizSpace;

  @NonNull
  public final TextView moduleBizTvFollow;

  @NonNull
  public final TextView tvUserDes;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private ModuleBizFriendsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCert, @NonNull ImageView ivUserPortrait,
      @NonNull TextView moduleBizFriendChaoId, @NonNull ImageView moduleBizIvFollow,
      @NonNull LinearLayout moduleBizLlFollow, @NonNull ImageView moduleBizOfficialCert,
      @NonNull Space moduleBizSpace, @NonNull TextView moduleBizTvFollow,
      @NonNull TextView tvUserDes, @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.ivCert = ivCert;
    this.ivUserPortrait = ivUserPortrait;
    this.moduleBizFriendChaoId = moduleBizFriendChaoId;
    this.moduleBizIvFollow = moduleBizIvFollow;
    this.moduleBizLlFollow = moduleBizLlFollow;
    this.moduleBizOfficialCert = moduleBizOfficialCert;
    this.moduleBizSpace = moduleBizSpace;
    this.moduleBizTvFollow = moduleBizTvFollow;
    this.tvUserDes = tvUserDes;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizFriendsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the item root's XML layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizFriendsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent is only used to produce fitting layout parameters;
    // attaching, if wanted, is done by the following step.
    View root = inflater.inflate(R.layout.module_biz_friends_item_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizFriendsItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id first, so a break leaves the block with the id that was not found.
    // For example, with iv_cert present and iv_user_portrait missing, the message names
    // iv_user_portrait, and the remaining eight views are never searched.
    missingId: {
      id = R.id.iv_cert;
      ImageView ivCert = ViewBindings.findChildViewById(rootView, id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.iv_user_portrait;
      ImageView ivUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.module_biz_friend_chao_id;
      TextView moduleBizFriendChaoId = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizFriendChaoId == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_follow;
      ImageView moduleBizIvFollow = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvFollow == null) {
        break missingId;
      }

      id = R.id.module_biz_ll_follow;
      LinearLayout moduleBizLlFollow = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizLlFollow == null) {
        break missingId;
      }

      id = R.id.module_biz_official_cert;
      ImageView moduleBizOfficialCert = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizOfficialCert == null) {
        break missingId;
      }

      id = R.id.module_biz_space;
      Space moduleBizSpace = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizSpace == null) {
        break missingId;
      }

      id = R.id.module_biz_tv_follow;
      TextView moduleBizTvFollow = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvFollow == null) {
        break missingId;
      }

      id = R.id.tv_user_des;
      TextView tvUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDes == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // Runs only after all ten views were found. rootView must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ModuleBizFriendsItemLayoutBinding((ConstraintLayout) rootView, ivCert,
          ivUserPortrait, moduleBizFriendChaoId, moduleBizIvFollow, moduleBizLlFollow,
          moduleBizOfficialCert, moduleBizSpace, moduleBizTvFollow, tvUserDes, tvUserNickname);
    }
    // Resolves the numeric id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces the missing view as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
