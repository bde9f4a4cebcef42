/*
 * Wraps one inflated module_user_home_item_user_dynamic layout so callers reach its nineteen
 * children through typed, final fields instead of repeated id lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up every child by id and builds the
 * binding through the private constructor only when all of them are found. Otherwise it throws a
 * NullPointerException that names the id that failed. Nothing changes after construction, so a
 * binding stays tied to the one view tree it was built from.
 */
package cn.com.jalvimex.userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.userhome.R;

/**
 * Instances come only from bind, because the constructor is private; inflate also goes through
 * bind.
 */
public final class ModuleUserHomeItemUserDynamicBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once, from bind, and is non-null there, since bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clArticleUserInfo;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView communityImages;

  @NonNull
  public final TextView communityNum;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivArticleUserAvatar;

  @NonNull
  public final ImageView ivArticleUserCert;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final ImageView moduleUserIvToolbarOfficialCert;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvArticleUserName;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDuration;

  /**
   * Typed as EmojiAppCompatTextView, so the view with id tv_dynamic_action must be that class, or
   * bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final EmojiAppCompatTextView tvDynamicAction;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYear;

  /**
   * Only stores references and does no checks of its own; the argument order must match the single
   * call in bind.
   */
  private ModuleUserHomeItemUserDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clArticleUserInfo, @NonNull ConstraintLayout clContent,
      @NonNull ImageView communityImages, @NonNull TextView communityNum,
      @NonNull FrameLayout flVideo, @NonNull ImageView ivArticleUserAvatar,
      @NonNull ImageView ivArticleUserCert, @NonNull ImageView ivCover,
      @NonNull LinearLayout llArticle, @NonNull ImageView moduleUserIvToolbarOfficialCert,
      @NonNull TextView tvArticleTitle, @NonNull TextView tvArticleUserName, @NonNull TextView tvDay,
      @NonNull TextView tvDelete, @NonNull TextView tvDuration,
      @NonNull EmojiAppCompatTextView tvDynamicAction, @NonNull TextView tvMonth,
      @NonNull TextView tvTime, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.clArticleUserInfo = clArticleUserInfo;
    this.clContent = clContent;
    this.communityImages = communityImages;
    this.communityNum = communityNum;
    this.flVideo = flVideo;
    this.ivArticleUserAvatar = ivArticleUserAvatar;
    this.ivArticleUserCert = ivArticleUserCert;
    this.ivCover = ivCover;
    this.llArticle = llArticle;
    this.moduleUserIvToolbarOfficialCert = moduleUserIvToolbarOfficialCert;
    this.tvArticleTitle = tvArticleTitle;
    this.tvArticleUserName = tvArticleUserName;
    this.tvDay = tvDay;
    this.tvDelete = tvDelete;
    this.tvDuration = tvDuration;
    this.tvDynamicAction = tvDynamicAction;
    this.tvMonth = tvMonth;
    this.tvTime = tvTime;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserHomeItemUserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so those attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserHomeItemUserDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and always passes false for attaching, so the call
    // returns the layout root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.module_user_home_item_user_dynamic, parent, false);
    // Attaching is done by hand instead; if attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ModuleUserHomeItemUserDynamicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Any break leaves the block with id still holding the id just tried, which skips the return
    // and reaches the throw.
    missingId: {
      id = R.id.cl_article_user_info;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type on assignment.
      ConstraintLayout clArticleUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clArticleUserInfo == null) {
        // If cl_article_user_info and cl_content were both absent, only this break runs, so the
        // message names cl_article_user_info.
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.community_images;
      ImageView communityImages = ViewBindings.findChildViewById(rootView, id);
      if (communityImages == null) {
        break missingId;
      }

      id = R.id.community_num;
      TextView communityNum = ViewBindings.findChildViewById(rootView, id);
      if (communityNum == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_article_user_avatar;
      ImageView ivArticleUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_article_user_cert;
      ImageView ivArticleUserCert = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleUserCert == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_article;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.module_user_iv_toolbar_official_cert;
      ImageView moduleUserIvToolbarOfficialCert = ViewBindings.findChildViewById(rootView, id);
      if (moduleUserIvToolbarOfficialCert == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_article_user_name;
      TextView tvArticleUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleUserName == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_action;
      EmojiAppCompatTextView tvDynamicAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicAction == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // This cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all nineteen lookups have succeeded.
      return new ModuleUserHomeItemUserDynamicBinding((ConstraintLayout) rootView,
          clArticleUserInfo, clContent, communityImages, communityNum, flVideo, ivArticleUserAvatar,
          ivArticleUserCert, ivCover, llArticle, moduleUserIvToolbarOfficialCert, tvArticleTitle,
          tvArticleUserName, tvDay, tvDelete, tvDuration, tvDynamicAction, tvMonth, tvTime,
          tvYear);
    }
    // Turns the numeric id into its full resource name; a missing cl_content, for example, gives
    // "<package>:id/cl_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
