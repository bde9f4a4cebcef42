/*
 * Gives typed access to the views of the module_ugc_activity_publish_short_video layout, so
 * callers do not repeat id lookups. Both inflate overloads lead into bind. bind looks up
 * twenty-one child views by id in a fixed order and passes them, with the root, to the private
 * constructor. The result is a holder whose fields are each assigned once and are all non-null,
 * because bind throws instead of building a partial object. A caller either inflates once or binds
 * a root that was inflated elsewhere, then reads the fields and getRoot.
 */
package com.jalvimex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.NoFocusNestedScrollView;
import cn.com.jalvimex.biz.core.ui.widget.richedittext.RichEditText;

import com.jalvimex.video.R;

public final class ModuleUgcActivityPublishShortVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how the ViewBinding interface reaches
   * the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierVideo;

  @NonNull
  public final View contentDivider;

  @NonNull
  public final RichEditText etContent;

  @NonNull
  public final Group groupCover;

  @NonNull
  public final ImageFilterView ivCirclesLogo;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivRemoveVideo;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final NoFocusNestedScrollView svContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCirclesName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSelectCover;

  @NonNull
  public final TextView tvSelectTopic;

  @NonNull
  public final TextView tvSelectUser;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewRemoveVideo;

  /**
   * This field and the two stubs below it point at ViewStub placeholders as they sit in a freshly
   * inflated tree. A ViewStub removes itself from the hierarchy once inflated, so if bind runs
   * after any of these stubs has been inflated, that lookup finds nothing and bind throws.
   */
  @NonNull
  public final ViewStub viewStubCommunityTopic;

  @NonNull
  public final ViewStub vsSelectBoard;

  @NonNull
  public final ViewStub vsSelectCircles;

  /**
   * Only bind creates instances, and bind has already checked every argument, so the constructor
   * just stores the references and does no checks of its own.
   */
  private ModuleUgcActivityPublishShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierVideo, @NonNull View contentDivider, @NonNull RichEditText etContent,
      @NonNull Group groupCover, @NonNull ImageFilterView ivCirclesLogo,
      @NonNull ImageFilterView ivCover, @NonNull ImageView ivRemoveVideo,
      @NonNull ImageView ivVideo, @NonNull NoFocusNestedScrollView svContainer,
      @NonNull TextView tvCancel, @NonNull TextView tvCirclesName, @NonNull TextView tvConfirm,
      @NonNull TextView tvCount, @NonNull TextView tvSelectCover, @NonNull TextView tvSelectTopic,
      @NonNull TextView tvSelectUser, @NonNull TextView tvTitle, @NonNull View viewRemoveVideo,
      @NonNull ViewStub viewStubCommunityTopic, @NonNull ViewStub vsSelectBoard,
      @NonNull ViewStub vsSelectCircles) {
    this.rootView = rootView;
    this.barrierVideo = barrierVideo;
    this.contentDivider = contentDivider;
    this.etContent = etContent;
    this.groupCover = groupCover;
    this.ivCirclesLogo = ivCirclesLogo;
    this.ivCover = ivCover;
    this.ivRemoveVideo = ivRemoveVideo;
    this.ivVideo = ivVideo;
    this.svContainer = svContainer;
    this.tvCancel = tvCancel;
    this.tvCirclesName = tvCirclesName;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvSelectCover = tvSelectCover;
    this.tvSelectTopic = tvSelectTopic;
    this.tvSelectUser = tvSelectUser;
    this.tvTitle = tvTitle;
    this.viewRemoveVideo = viewRemoveVideo;
    this.viewStubCommunityTopic = viewStubCommunityTopic;
    this.vsSelectBoard = vsSelectBoard;
    this.vsSelectCircles = vsSelectCircles;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, so anything done to it acts on
   * the live view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned root is detached. Without a parent,
   * the inflater has nothing to build the root's layout params from.
   */
  @NonNull
  public static ModuleUgcActivityPublishShortVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUgcActivityPublishShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only so the root's layout params are generated from it.
    // Attachment is always false here and is done by addView below, so bind gets the layout's own
    // root; if inflate were asked to attach, it would return the parent instead.
    View root = inflater.inflate(R.layout.module_ugc_activity_publish_short_video, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUgcActivityPublishShortVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes id before it searches, so when a check breaks out of this labelled block,
    // id still holds the view that was not found. Only the first absent view in this order is
    // reported: if both et_content and tv_title were absent, the message would name et_content.
    missingId: {
      id = R.id.barrier_video;
      // The generic return type takes the variable's declared type. A view that has this id but a
      // different class fails with a ClassCastException at this assignment, not with a null
      // result.
      Barrier barrierVideo = ViewBindings.findChildViewById(rootView, id);
      if (barrierVideo == null) {
        break missingId;
      }

      id = R.id.content_divider;
      View contentDivider = ViewBindings.findChildViewById(rootView, id);
      if (contentDivider == null) {
        break missingId;
      }

      id = R.id.et_content;
      RichEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.group_cover;
      Group groupCover = ViewBindings.findChildViewById(rootView, id);
      if (groupCover == null) {
        break missingId;
      }

      id = R.id.iv_circles_logo;
      ImageFilterView ivCirclesLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCirclesLogo == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_remove_video;
      ImageView ivRemoveVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveVideo == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.sv_container;
      NoFocusNestedScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_circles_name;
      TextView tvCirclesName = ViewBindings.findChildViewById(rootView, id);
      if (tvCirclesName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_select_cover;
      TextView tvSelectCover = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCover == null) {
        break missingId;
      }

      id = R.id.tv_select_topic;
      TextView tvSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTopic == null) {
        break missingId;
      }

      id = R.id.tv_select_user;
      TextView tvSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectUser == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_remove_video;
      View viewRemoveVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewRemoveVideo == null) {
        break missingId;
      }

      id = R.id.view_stub_community_topic;
      ViewStub viewStubCommunityTopic = ViewBindings.findChildViewById(rootView, id);
      if (viewStubCommunityTopic == null) {
        break missingId;
      }

      id = R.id.vs_select_board;
      ViewStub vsSelectBoard = ViewBindings.findChildViewById(rootView, id);
      if (vsSelectBoard == null) {
        break missingId;
      }

      id = R.id.vs_select_circles;
      ViewStub vsSelectCircles = ViewBindings.findChildViewById(rootView, id);
      if (vsSelectCircles == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws a ClassCastException here, after every lookup has passed.
      return new ModuleUgcActivityPublishShortVideoBinding((ConstraintLayout) rootView,
          barrierVideo, contentDivider, etContent, groupCover, ivCirclesLogo, ivCover,
          ivRemoveVideo, ivVideo, svContainer, tvCancel, tvCirclesName, tvConfirm, tvCount,
          tvSelectCover, tvSelectTopic, tvSelectUser, tvTitle, viewRemoveVideo,
          viewStubCommunityTopic, vsSelectBoard, vsSelectCircles);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and it would itself throw if the id were not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers do not declare it. A mismatch between the layout XML
    // and this class surfaces at bind time rather than when a field is first read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
