/*
 * Binds the community user info header, another layout with no root of its own whose children are
 * inflated straight into the caller's parent. The parent becomes the root, and bind fills eighteen
 * public fields by id. These cover the avatar and its border, name, intro, studio and publish
 * time, certification and medal icons, follow controls, two text flags, a rank image and a
 * constraint barrier. Lookups run in a fixed order, and the first missing id aborts with an
 * exception naming it, so a partly bound object is never returned. Inflating twice into one parent
 * adds a second set of children with the same ids.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import zjol.com.cn.list.R;

@SuppressWarnings("unused")
public final class ModuleListLayoutCommunityUserInfoBinding implements ViewBinding {
  /**
   * Plain View, since the root is the parent passed to inflate rather than a view declared by this
   * layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A Barrier is a ConstraintLayout helper that other views are constrained against. It is still a
   * required child here, and its absence aborts binding like any other.
   */
  @NonNull
  public final Barrier barrierUser;

  @NonNull
  public final ConstraintLayout certLayout;

  @NonNull
  public final TextView itemFlag;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBorder;

  @NonNull
  public final ImageView certIcon;

  @NonNull
  public final ImageView followStatusIcon;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final LinearLayout addFollowLayout;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final ImageView officialCert;

  @NonNull
  public final TextView publishedFlag;

  @NonNull
  public final ImageView topicRankNum;

  @NonNull
  public final TextView followStatus;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView studio;

  @NonNull
  public final TextView userIntro;

  @NonNull
  public final TextView userName;

  private ModuleListLayoutCommunityUserInfoBinding(@NonNull View rootView,
      @NonNull Barrier barrierUser, @NonNull ConstraintLayout certLayout,
      @NonNull TextView itemFlag, @NonNull ImageView avatar, @NonNull ImageView avatarBorder,
      @NonNull ImageView certIcon, @NonNull ImageView followStatusIcon,
      @NonNull ImageView medalIcon, @NonNull LinearLayout addFollowLayout,
      @NonNull ConstraintLayout userLayout, @NonNull ImageView officialCert,
      @NonNull TextView publishedFlag, @NonNull ImageView topicRankNum,
      @NonNull TextView followStatus, @NonNull TextView publishTime, @NonNull TextView studio,
      @NonNull TextView userIntro, @NonNull TextView userName) {
    this.rootView = rootView;
    this.barrierUser = barrierUser;
    this.certLayout = certLayout;
    this.itemFlag = itemFlag;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.certIcon = certIcon;
    this.followStatusIcon = followStatusIcon;
    this.medalIcon = medalIcon;
    this.addFollowLayout = addFollowLayout;
    this.userLayout = userLayout;
    this.officialCert = officialCert;
    this.publishedFlag = publishedFlag;
    this.topicRankNum = topicRankNum;
    this.followStatus = followStatus;
    this.publishTime = publishTime;
    this.studio = studio;
    this.userIntro = userIntro;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutCommunityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The children are added directly to parent, so without one there is nowhere to put them. A
    // null parent stops here with the message parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this inflate call attaches the children itself, after any views
    // parent already holds.
    inflater.inflate(R.layout.module_list_layout_community_user_info, parent);
    // The parent is bound because it now contains the new children. Views already in it with
    // matching ids may be found in their place.
    return bind(parent);
  }

  @NonNull
  public static ModuleListLayoutCommunityUserInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.module_list_barrier_user;
      // Each lookup casts by assignment to the declared type. An id that exists but names a
      // different view class throws ClassCastException instead of breaking out.
      Barrier barrierUser = ViewBindings.findChildViewById(rootView, id);
      if (barrierUser == null) {
        break missingId;
      }

      id = R.id.module_list_cl_cert;
      ConstraintLayout certLayout = ViewBindings.findChildViewById(rootView, id);
      if (certLayout == null) {
        break missingId;
      }

      id = R.id.module_list_item_flag;
      TextView itemFlag = ViewBindings.findChildViewById(rootView, id);
      if (itemFlag == null) {
        break missingId;
      }

      id = R.id.module_list_iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.module_list_iv_avatar_border;
      ImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.module_list_iv_cert;
      ImageView certIcon = ViewBindings.findChildViewById(rootView, id);
      if (certIcon == null) {
        break missingId;
      }

      id = R.id.module_list_iv_follow_status;
      ImageView followStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (followStatusIcon == null) {
        break missingId;
      }

      id = R.id.module_list_iv_medal;
      ImageView medalIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.module_list_ll_add_follow;
      LinearLayout addFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFollowLayout == null) {
        break missingId;
      }

      id = R.id.module_list_ll_user;
      // Whatever the id suggests, the view under it must be a ConstraintLayout for this assignment
      // to succeed.
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.module_list_official_cert;
      ImageView officialCert = ViewBindings.findChildViewById(rootView, id);
      if (officialCert == null) {
        break missingId;
      }

      id = R.id.module_list_published_flag;
      TextView publishedFlag = ViewBindings.findChildViewById(rootView, id);
      if (publishedFlag == null) {
        break missingId;
      }

      id = R.id.module_list_topic_rank_num;
      // The view under this id must be an ImageView, not a TextView, for binding to succeed.
      ImageView topicRankNum = ViewBindings.findChildViewById(rootView, id);
      if (topicRankNum == null) {
        break missingId;
      }

      id = R.id.module_list_tv_follow_status;
      TextView followStatus = ViewBindings.findChildViewById(rootView, id);
      if (followStatus == null) {
        break missingId;
      }

      id = R.id.module_list_tv_publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.module_list_tv_studio;
      TextView studio = ViewBindings.findChildViewById(rootView, id);
      if (studio == null) {
        break missingId;
      }

      id = R.id.module_list_tv_user_intro;
      TextView userIntro = ViewBindings.findChildViewById(rootView, id);
      if (userIntro == null) {
        break missingId;
      }

      id = R.id.module_list_tv_user_name;
      // userName is the final lookup. Reaching the constructor below means all eighteen views were
      // found and cast.
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView is kept uncast, so bind works on any View holding these children, not only a
      // parent passed through inflate.
      return new ModuleListLayoutCommunityUserInfoBinding(rootView, barrierUser, certLayout,
          itemFlag, avatar, avatarBorder, certIcon, followStatusIcon, medalIcon, addFollowLayout,
          userLayout, officialCert, publishedFlag, topicRankNum, followStatus, publishTime, studio,
          userIntro, userName);
    }
    // id was last set to the lookup that failed, so the exception reports that view's resource
    // name, for example the avatar's id when only the avatar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
