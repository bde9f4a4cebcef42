/*
 * Builds a holder for the live video layout: a ConstraintLayout root holding image views, text
 * views, a CardView and two ViewStubs. The inflate overloads create the layout and route its root
 * into bind. bind fetches each child by id into a public final field, in the order shown. The
 * first missing child ends binding with an exception that names that id. The stubs are captured as
 * stubs, so bind has to see the layout before either stub is inflated.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailLiveVideoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the children below are looked up beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ReadMoreTextView tvTitle;

  @NonNull
  public final CardView videoContainer;

  /**
   * Once a ViewStub is inflated it replaces itself in the hierarchy, so this reference stays the
   * stub object rather than the view it inflates. Rebinding the same root after inflation would
   * not find this id.
   */
  @NonNull
  public final ViewStub viewStubLive;

  @NonNull
  public final ViewStub viewStubVideo;

  private ModuleDetailLiveVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDot, @NonNull ImageView ivPicture, @NonNull View line,
      @NonNull TextView tvTime, @NonNull ReadMoreTextView tvTitle,
      @NonNull CardView videoContainer, @NonNull ViewStub viewStubLive,
      @NonNull ViewStub viewStubVideo) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivPicture = ivPicture;
    this.line = line;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
    this.viewStubLive = viewStubLive;
    this.viewStubVideo = viewStubVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the layout root, not parent, and parent only provides layout
    // params. A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.module_detail_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLiveVideoBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    // For example, if iv_picture and video_container are both absent, the block breaks at
    // iv_picture and the later ids are never looked up.
    missingId: {
      id = R.id.ivDot;
      // Searches only beneath rootView's children and returns null on no match. A match of the
      // wrong class throws ClassCastException on assignment.
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ReadMoreTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      CardView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.view_stub_live;
      // findChildViewById returns null for a stub that has already been inflated, which sends
      // control to the exception below.
      ViewStub viewStubLive = ViewBindings.findChildViewById(rootView, id);
      if (viewStubLive == null) {
        break missingId;
      }

      id = R.id.view_stub_video;
      ViewStub viewStubVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewStubVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ModuleDetailLiveVideoBinding((ConstraintLayout) rootView, ivDot, ivPicture, line,
          tvTime, tvTitle, videoContainer, viewStubLive, viewStubVideo);
    }
    // id holds the id that failed last; getResourceName expands it to package:type/entry for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
