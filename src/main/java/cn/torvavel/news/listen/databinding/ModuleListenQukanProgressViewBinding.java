/*
 * Wraps the progress view layout: a play image, a seek bar, a constraint Group and two text views
 * for duration and progress, under a ConstraintLayout root. inflate creates the tree and passes it
 * to bind, which resolves the five children in a fixed order and wraps them in a holder with final
 * fields. The first child that cannot be found stops resolution and raises an exception carrying
 * its resource name.
 */
package cn.torvavel.news.listen.databinding;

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

import cn.torvavel.news.listen.R;

public final class ModuleListenQukanProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbPlay;

  @NonNull
  public final AppCompatSeekBar playerSeekBar;

  @NonNull
  public final Group progressGroup;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  private ModuleListenQukanProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbPlay, @NonNull AppCompatSeekBar playerSeekBar,
      @NonNull Group progressGroup, @NonNull TextView tvDuration, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.cbPlay = cbPlay;
    this.playerSeekBar = playerSeekBar;
    this.progressGroup = progressGroup;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListenQukanProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenQukanProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_listen_qukan_progress_view, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenQukanProgressViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in source order, so when several children are absent only the first is reported;
    // with both tv_duration and tv_progress gone the message names tv_duration.
    missingId: {
      id = R.id.cb_play;
      ImageView cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }
      id = R.id.player_seek_bar;
      AppCompatSeekBar playerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekBar == null) {
        break missingId;
      }
      id = R.id.progress_group;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }
      // The root is cast only after every child resolves, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view exception.
      return new ModuleListenQukanProgressViewBinding((ConstraintLayout) rootView, cbPlay,
          playerSeekBar, progressGroup, tvDuration, tvProgress);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
