/*
 * Inflates the module_me_activity_edit_profile layout and resolves twenty-two child views beneath
 * its ScrollView root: three TextViews, five ImageViews, one LinearLayout, one ConstraintLayout,
 * two RelativeLayouts and ten ItemLayout rows. Both inflate overloads pass the new view to bind,
 * which looks up each id in turn and builds an instance only when every lookup succeeds, otherwise
 * throwing with the first id not found. Field names do not always echo their ids, so the
 * id-to-field mapping in bind is the one to follow when the layout changes.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.widget.ItemLayout;

public final class ModuleMeActivityEditProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootLayout;

  @NonNull
  public final TextView femaleButton;

  @NonNull
  public final TextView maleButton;

  @NonNull
  public final TextView secretButton;

  @NonNull
  public final ItemLayout constellation;

  @NonNull
  public final ItemLayout invite;

  @NonNull
  public final ImageView aiCamera;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView avatar;

  /**
   * Bound from R.id.iv_bg, not from an id named background.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final LinearLayout featureContainer;

  @NonNull
  public final ItemLayout location;

  @NonNull
  public final ItemLayout chaoId;

  /**
   * Bound from R.id.module_me_desc, the same id name the default-home binding reads as a TextView;
   * here the edit-profile layout must hold an ItemLayout under it.
   */
  @NonNull
  public final ItemLayout desc;

  @NonNull
  public final ConstraintLayout editAvatar;

  @NonNull
  public final ItemLayout nickname;

  @NonNull
  public final ItemLayout receiveAddress;

  @NonNull
  public final RelativeLayout qrcodeLayout;

  @NonNull
  public final RelativeLayout sexyLayout;

  @NonNull
  public final ItemLayout school;

  @NonNull
  public final ItemLayout score;

  @NonNull
  public final ItemLayout workBackground;

  /**
   * Parameters follow the lookup order in bind; adding a view means adding it in the same slot in
   * the fields, this signature, the assignments and the new call, because swapped neighbours of
   * the same type would compile yet bind the wrong views.
   */
  private ModuleMeActivityEditProfileBinding(@NonNull ScrollView rootLayout,
      @NonNull TextView femaleButton, @NonNull TextView maleButton,
      @NonNull TextView secretButton, @NonNull ItemLayout constellation,
      @NonNull ItemLayout invite, @NonNull ImageView aiCamera, @NonNull ImageView arrow,
      @NonNull ImageView avatar, @NonNull ImageView background, @NonNull ImageView camera,
      @NonNull LinearLayout featureContainer, @NonNull ItemLayout location,
      @NonNull ItemLayout chaoId, @NonNull ItemLayout desc, @NonNull ConstraintLayout editAvatar,
      @NonNull ItemLayout nickname, @NonNull ItemLayout receiveAddress,
      @NonNull RelativeLayout qrcodeLayout, @NonNull RelativeLayout sexyLayout,
      @NonNull ItemLayout school, @NonNull ItemLayout score, @NonNull ItemLayout workBackground) {
    this.rootLayout = rootLayout;
    this.femaleButton = femaleButton;
    this.maleButton = maleButton;
    this.secretButton = secretButton;
    this.constellation = constellation;
    this.invite = invite;
    this.aiCamera = aiCamera;
    this.arrow = arrow;
    this.avatar = avatar;
    this.background = background;
    this.camera = camera;
    this.featureContainer = featureContainer;
    this.location = location;
    this.chaoId = chaoId;
    this.desc = desc;
    this.editAvatar = editAvatar;
    this.nickname = nickname;
    this.receiveAddress = receiveAddress;
    this.qrcodeLayout = qrcodeLayout;
    this.sexyLayout = sexyLayout;
    this.school = school;
    this.score = score;
    this.workBackground = workBackground;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView instance bind received, so passing it to setContentView shows
    // the inflated tree.
    return rootLayout;
  }

  @NonNull
  public static ModuleMeActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so a parent only supplies layout params; attaching
    // happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_me_activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityEditProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Ids are tried in the order their names sort alphabetically, btn_female first and
      // work_background last, so a layout missing both iv_camera and school reports iv_camera.
      id = R.id.btn_female;
      // The declared type is enforced by a cast at this assignment; a view of another class under
      // btn_female throws ClassCastException, not the missing-view error.
      TextView femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.btn_male;
      TextView maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.btn_secret;
      TextView secretButton = ViewBindings.findChildViewById(rootView, id);
      if (secretButton == null) {
        break missingId;
      }

      id = R.id.constellation;
      ItemLayout constellation = ViewBindings.findChildViewById(rootView, id);
      if (constellation == null) {
        break missingId;
      }

      id = R.id.invite;
      ItemLayout invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.iv_ai_camera;
      ImageView aiCamera = ViewBindings.findChildViewById(rootView, id);
      if (aiCamera == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.ll_feature_container;
      LinearLayout featureContainer = ViewBindings.findChildViewById(rootView, id);
      if (featureContainer == null) {
        break missingId;
      }

      id = R.id.location;
      ItemLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.module_me_chao_id;
      ItemLayout chaoId = ViewBindings.findChildViewById(rootView, id);
      if (chaoId == null) {
        break missingId;
      }

      id = R.id.module_me_desc;
      ItemLayout desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.module_me_edit_avatar;
      ConstraintLayout editAvatar = ViewBindings.findChildViewById(rootView, id);
      if (editAvatar == null) {
        break missingId;
      }

      id = R.id.module_me_nickname;
      ItemLayout nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.module_me_receive_address;
      ItemLayout receiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddress == null) {
        break missingId;
      }

      id = R.id.rl_qrcode;
      RelativeLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.rl_sexy;
      RelativeLayout sexyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexyLayout == null) {
        break missingId;
      }

      id = R.id.school;
      ItemLayout school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.score;
      ItemLayout score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // Last lookup: getting past this check means all twenty-two views were found.
      id = R.id.work_background;
      ItemLayout workBackground = ViewBindings.findChildViewById(rootView, id);
      if (workBackground == null) {
        break missingId;
      }

      // Argument order must line up with the constructor; runs of same-typed ItemLayout neighbours
      // such as location, chaoId and desc would compile if swapped. The root cast throws
      // ClassCastException if the layout root is not a ScrollView.
      return new ModuleMeActivityEditProfileBinding((ScrollView) rootView, femaleButton, maleButton,
          secretButton, constellation, invite, aiCamera, arrow, avatar, background, camera,
          featureContainer, location, chaoId, desc, editAvatar, nickname, receiveAddress,
          qrcodeLayout, sexyLayout, school, score, workBackground);
    }
    // Reached only through a break, so id still holds the failed lookup's id; getResourceName
    // renders it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
