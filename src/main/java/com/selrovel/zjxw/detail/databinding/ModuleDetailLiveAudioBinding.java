/*
 * Builds a holder for the live audio layout: a ConstraintLayout root with eight required children,
 * among them a SeekBar, image views and text views. The inflate overloads create the layout and
 * pass its root to bind. bind looks up each child by id and stores it in a public final field that
 * never changes afterwards. If any child is missing, binding ends in an exception that names the
 * id, so this class and the layout XML must keep the same ids.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailLiveAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioState;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final View line;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ReadMoreTextView tvTitle;

  private ModuleDetailLiveAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioState, @NonNull ImageView ivDot, @NonNull View line,
      @NonNull TextView playTime, @NonNull SeekBar progress, @NonNull TextView totalTime,
      @NonNull TextView tvTime, @NonNull ReadMoreTextView tvTitle) {
    this.rootView = rootView;
    this.audioState = audioState;
    this.ivDot = ivDot;
    this.line = line;
    this.playTime = playTime;
    this.progress = progress;
    this.totalTime = totalTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLiveAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLiveAudioBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than parent, and parent only lends
    // layout params. attachToParent then adds the root explicitly, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.module_detail_live_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLiveAudioBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if both ivDot and
    // progress are absent, only ivDot is reported and progress is never searched.
    missingId: {
      id = R.id.audio_state;
      // findChildViewById searches the subtrees of rootView's children in order, not rootView
      // itself, and returns null when no match exists. The generic result is cast to the declared
      // type here, so a view with this id but another class throws ClassCastException.
      ImageView audioState = ViewBindings.findChildViewById(rootView, id);
      if (audioState == null) {
        break missingId;
      }

      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.play_time;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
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

      // Requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ModuleDetailLiveAudioBinding((ConstraintLayout) rootView, audioState, ivDot, line,
          playTime, progress, totalTime, tvTime, tvTitle);
    }
    // id still holds the last id assigned, which is the one that was not found. getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
