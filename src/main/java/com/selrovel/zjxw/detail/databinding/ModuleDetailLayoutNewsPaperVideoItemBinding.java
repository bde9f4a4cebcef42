/*
 * Binds ten child views of a video news item layout that is inflated into a caller-supplied parent
 * and bound through that parent. inflate adds the content to parent and passes parent to bind, so
 * getRoot returns the caller's container. bind checks ids in field order and builds the object
 * only when all ten are found. Otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.morningevening.widget.WrapLineCountTextView;

import java.util.Objects;

public final class ModuleDetailLayoutNewsPaperVideoItemBinding implements ViewBinding {
  /**
   * Plain View, since the root is the parent passed to inflate or any view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final WrapLineCountTextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final TextView viewCountText;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it leaves the hierarchy, and this field
   * keeps pointing at the removed stub rather than at the view that replaced it.
   */
  @NonNull
  public final ViewStub liveStatusStub;

  private ModuleDetailLayoutNewsPaperVideoItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView audioIcon,
      @NonNull ImageView picture, @NonNull ImageView videoPlayIcon,
      @NonNull WrapLineCountTextView subtitleText, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull TextView videoDuration, @NonNull TextView viewCountText,
      @NonNull ViewStub liveStatusStub) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.audioIcon = audioIcon;
    this.picture = picture;
    this.videoPlayIcon = videoPlayIcon;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.videoDuration = videoDuration;
    this.viewCountText = viewCountText;
    this.liveStatusStub = liveStatusStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutNewsPaperVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflation, because that parent
    // becomes the bound root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the content, so bind can find the
    // new views under parent.
    inflater.inflate(R.layout.module_detail_layout_news_paper_video_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleDetailLayoutNewsPaperVideoItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id first. For example, if module_detail_iv_video_play is absent, the break
    // leaves id on it, and the five later lookups never run.
    missingId: {
      id = R.id.module_detail_cl_title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_audio;
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_pic;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_video_play;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_subtitle;
      WrapLineCountTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_view_count;
      TextView viewCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewCountText == null) {
        break missingId;
      }

      // The stub must still be in place under rootView. If it was inflated before bind runs, it
      // has left the hierarchy and this lookup fails like any other absent view.
      id = R.id.module_list_view_stub_live_status;
      ViewStub liveStatusStub = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusStub == null) {
        break missingId;
      }

      return new ModuleDetailLayoutNewsPaperVideoItemBinding(rootView, titleLayout, audioIcon,
          picture, videoPlayIcon, subtitleText, timeText, titleText, videoDuration, viewCountText,
          liveStatusStub);
    }
    // Converts the id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
