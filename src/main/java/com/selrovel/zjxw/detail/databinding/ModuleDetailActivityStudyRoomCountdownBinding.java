/*
 * Binds the views of one inflated layout, whose root is a ConstraintLayout, to twenty typed fields
 * so callers can reach them without their own lookups. Either inflate method builds the tree and
 * passes it to bind, or a caller hands an existing tree straight to bind. bind looks up every id
 * before the private constructor runs, so a binding is created only when all twenty views were
 * found. All fields are final and set once, so each binding stays tied to the one tree it was
 * built from.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.news.listen.widget.CustomCircleProgressView;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailActivityStudyRoomCountdownBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout so callers get the
   * concrete root type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * one call on this group shows or hides the whole finish state.
   */
  @NonNull
  public final Group groupFinish;

  /**
   * Same mechanism as groupFinish, but for the views referenced by the start group.
   */
  @NonNull
  public final Group groupStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Typed as the custom progress view so its own methods are reachable directly; if the layout put
   * a view of another class under this id, bind would fail with a ClassCastException at the
   * lookup, not with the missing-view exception.
   */
  @NonNull
  public final CustomCircleProgressView pbCountdown;

  @NonNull
  public final TextView tvFinishDuration;

  @NonNull
  public final TextView tvFinishFocus;

  @NonNull
  public final TextView tvFinishMinutes;

  @NonNull
  public final TextView tvFinishTitle;

  @NonNull
  public final TextView tvLeftDuration;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewReward;

  @NonNull
  public final View viewShare;

  /**
   * Private, so instances come only from bind, which keeps the rule that every field is non-null.
   */
  private ModuleDetailActivityStudyRoomCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupFinish, @NonNull Group groupStart, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivMark, @NonNull ImageView ivReward,
      @NonNull ImageView ivShare, @NonNull ImageView ivStatus,
      @NonNull CustomCircleProgressView pbCountdown, @NonNull TextView tvFinishDuration,
      @NonNull TextView tvFinishFocus, @NonNull TextView tvFinishMinutes,
      @NonNull TextView tvFinishTitle, @NonNull TextView tvLeftDuration,
      @NonNull TextView tvReward, @NonNull TextView tvShare, @NonNull TextView tvSlogan,
      @NonNull TextView tvStatus, @NonNull View viewReward, @NonNull View viewShare) {
    this.rootView = rootView;
    this.groupFinish = groupFinish;
    this.groupStart = groupStart;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivMark = ivMark;
    this.ivReward = ivReward;
    this.ivShare = ivShare;
    this.ivStatus = ivStatus;
    this.pbCountdown = pbCountdown;
    this.tvFinishDuration = tvFinishDuration;
    this.tvFinishFocus = tvFinishFocus;
    this.tvFinishMinutes = tvFinishMinutes;
    this.tvFinishTitle = tvFinishTitle;
    this.tvLeftDuration = tvLeftDuration;
    this.tvReward = tvReward;
    this.tvShare = tvShare;
    this.tvSlogan = tvSlogan;
    this.tvStatus = tvStatus;
    this.viewReward = viewReward;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; this is the view to place on screen, not a
    // copy.
    return rootView;
  }

  @NonNull
  public static ModuleDetailActivityStudyRoomCountdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailActivityStudyRoomCountdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type for
    // the root; attachment is done separately so the returned view is the layout's own root, since
    // attaching here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.module_detail_activity_study_room_countdown, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same checks as any tree passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ModuleDetailActivityStudyRoomCountdownBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, with its id in "id".
    int id;
    // Lookups run in field order and stop at the first failure, so if both iv_back and tv_status
    // were absent the message would name iv_back and tv_status would never be checked.
    missingId: {
      id = R.id.group_finish;
      Group groupFinish = ViewBindings.findChildViewById(rootView, id);
      if (groupFinish == null) {
        break missingId;
      }

      id = R.id.group_start;
      Group groupStart = ViewBindings.findChildViewById(rootView, id);
      if (groupStart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.pb_countdown;
      CustomCircleProgressView pbCountdown = ViewBindings.findChildViewById(rootView, id);
      if (pbCountdown == null) {
        break missingId;
      }

      id = R.id.tv_finish_duration;
      TextView tvFinishDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDuration == null) {
        break missingId;
      }

      id = R.id.tv_finish_focus;
      TextView tvFinishFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishFocus == null) {
        break missingId;
      }

      id = R.id.tv_finish_minutes;
      TextView tvFinishMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishMinutes == null) {
        break missingId;
      }

      id = R.id.tv_finish_title;
      TextView tvFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_duration;
      TextView tvLeftDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDuration == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_reward;
      View viewReward = ViewBindings.findChildViewById(rootView, id);
      if (viewReward == null) {
        break missingId;
      }

      id = R.id.view_share;
      View viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // The root cast happens only after all twenty children are found; a root that is not a
      // ConstraintLayout throws a ClassCastException here rather than the missing-view exception.
      return new ModuleDetailActivityStudyRoomCountdownBinding((ConstraintLayout) rootView,
          groupFinish, groupStart, ivBack, ivBg, ivMark, ivReward, ivShare, ivStatus, pbCountdown,
          tvFinishDuration, tvFinishFocus, tvFinishMinutes, tvFinishTitle, tvLeftDuration,
          tvReward, tvShare, tvSlogan, tvStatus, viewReward, viewShare);
    }
    // Turns the int id into its resource name so the message names the view instead of showing a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
