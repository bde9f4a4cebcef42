/*
 * Binds the module_detail_custom_audio_holder layout to eight typed children: a logo container, a
 * duration Group, play, background and logo images, a seek bar, and current and total time texts.
 * inflate inflates the layout detached, optionally attaches it, and calls bind. bind looks up each
 * child in a fixed order and throws with the name of the first missing id. The root must be a
 * ConstraintLayout.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailCustomAudioHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout. Lookups search the whole tree under the root, so ivLogo is found at
   * any depth, including inside clLogo if it is nested there.
   */
  @NonNull
  public final ConstraintLayout clLogo;

  /**
   * A ConstraintLayout Group is a helper whose visibility is applied to the views it references.
   * It is still a View, so findChildViewById can return it.
   */
  @NonNull
  public final Group groupDuration;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The view under seek_bar must be an AppCompatSeekBar or a subclass, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * The parameters are positional, and several share a type, such as the three ImageViews and two
   * TextViews. Swapping arguments in bind would still compile but would bind the wrong views.
   */
  private ModuleDetailCustomAudioHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLogo, @NonNull Group groupDuration,
      @NonNull ImageView ivAudioPlay, @NonNull ImageView ivBg, @NonNull ImageView ivLogo,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.clLogo = clLogo;
    this.groupDuration = groupDuration;
    this.ivAudioPlay = ivAudioPlay;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailCustomAudioHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailCustomAudioHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_custom_audio_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailCustomAudioHolderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break leaves it naming the missing view. For example,
    // if seek_bar is absent, the lookups for cl_logo through iv_logo succeed and the error names
    // seek_bar.
    missingId: {
      id = R.id.cl_logo;
      ConstraintLayout clLogo = ViewBindings.findChildViewById(rootView, id);
      if (clLogo == null) {
        break missingId;
      }

      id = R.id.group_duration;
      Group groupDuration = ViewBindings.findChildViewById(rootView, id);
      if (groupDuration == null) {
        break missingId;
      }

      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The root cast happens only after all eight children are found, so a root of the wrong
      // class fails with ClassCastException instead of the missing-view error.
      return new ModuleDetailCustomAudioHolderBinding((ConstraintLayout) rootView, clLogo,
          groupDuration, ivAudioPlay, ivBg, ivLogo, seekBar, tvCurrentTime, tvTotalTime);
    }
    // Turns the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
