/*
 * Binds the fans notification item layout, whose root is a ConstraintLayout, to typed references
 * for its twelve required child views. Either inflate overload inflates the layout and passes the
 * root to bind. Callers that already hold an inflated view can call bind directly. bind finds
 * every child by ID in a fixed order and throws a NullPointerException for the first one that is
 * absent. All fields are final, so the references stay tied to the one view tree they were found
 * in.
 */
package cn.com.jalvimex.me.databinding;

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

import cn.com.jalvimex.me.R;

public final class ModuleMeItemFansNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivAddFollow;

  /**
   * Found under the ID module_me_ll_follow_container, which does not match the field name; the
   * lookup in bind is where the two are joined.
   */
  @NonNull
  public final LinearLayout followContainer;

  @NonNull
  public final ImageView officialCert;

  @NonNull
  public final TextView tvAddFollow;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvFollowTip;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTimeline;

  @NonNull
  public final TextView tvUserDes;

  /**
   * Typed as plain View, so any widget that carries view_red_dot in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View viewRedDot;

  /**
   * Private, so instances only come from bind, which passes arguments only after every lookup has
   * returned non-null.
   */
  private ModuleMeItemFansNotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCert, @NonNull ImageView ivPortrait, @NonNull ImageView ivAddFollow,
      @NonNull LinearLayout followContainer, @NonNull ImageView officialCert,
      @NonNull TextView tvAddFollow, @NonNull Space space, @NonNull TextView tvFollowTip,
      @NonNull TextView tvNickname, @NonNull TextView tvTimeline, @NonNull TextView tvUserDes,
      @NonNull View viewRedDot) {
    this.rootView = rootView;
    this.ivCert = ivCert;
    this.ivPortrait = ivPortrait;
    this.ivAddFollow = ivAddFollow;
    this.followContainer = followContainer;
    this.officialCert = officialCert;
    this.tvAddFollow = tvAddFollow;
    this.space = space;
    this.tvFollowTip = tvFollowTip;
    this.tvNickname = tvNickname;
    this.tvTimeline = tvTimeline;
    this.tvUserDes = tvUserDes;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeItemFansNotificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeItemFansNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true, so the parent only
    // supplies layout parameters. An attached inflate would return the parent, but bind needs the
    // item's own root.
    View root = inflater.inflate(R.layout.module_me_item_fans_notification_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeItemFansNotificationLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Each step stores the ID before the lookup, so after a break id names the view that failed.
    // If iv_cert is found but iv_portrait is not, id is R.id.iv_portrait and the message ends with
    // package:id/iv_portrait.
    missingId: {
      id = R.id.iv_cert;
      ImageView ivCert = ViewBindings.findChildViewById(rootView, id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.module_me_iv_add_follow;
      ImageView ivAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFollow == null) {
        break missingId;
      }

      id = R.id.module_me_ll_follow_container;
      LinearLayout followContainer = ViewBindings.findChildViewById(rootView, id);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.module_me_official_cert;
      ImageView officialCert = ViewBindings.findChildViewById(rootView, id);
      if (officialCert == null) {
        break missingId;
      }

      id = R.id.module_me_tv_add_follow;
      TextView tvAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFollow == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_follow_tip;
      TextView tvFollowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTip == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_timeline;
      TextView tvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeline == null) {
        break missingId;
      }

      id = R.id.tv_user_des;
      TextView tvUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDes == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here, even when all twelve children were found.
      return new ModuleMeItemFansNotificationLayoutBinding((ConstraintLayout) rootView, ivCert,
          ivPortrait, ivAddFollow, followContainer, officialCert, tvAddFollow, space, tvFollowTip,
          tvNickname, tvTimeline, tvUserDes, viewRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
