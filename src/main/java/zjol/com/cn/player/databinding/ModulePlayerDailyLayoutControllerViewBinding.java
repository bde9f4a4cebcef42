/*
 * Gives a player controller layout typed, non-null handles to its fifteen required children: image
 * views, linear-layout panels, a progress bar with a relative-layout container, a seek bar and
 * text views. inflate puts the layout into the caller's parent and binds against that parent, and
 * bind can also run on any view tree that already holds these IDs. bind checks the IDs in a fixed
 * order and either builds the binding from all of them or throws for the first one absent, so no
 * partly filled binding is returned.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import zjol.com.cn.player.R;

/**
 * Public API: ViewBinding for R.layout.module_player_daily_layout_controller_view. Expose {@link #inflate} and
 * {@link #bind(View)}.
 */
public final class ModulePlayerDailyLayoutControllerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView spreadView;

  @NonNull
  public final LinearLayout bufferingLayout;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout replayLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final ImageView waterMarkView;

  @NonNull
  public final TextView viewCountText;

  /**
   * Looked up by an ID distinct from seekBar's, so this and seekBar are two separate widgets.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView progressText;

  private ModulePlayerDailyLayoutControllerViewBinding(@NonNull View rootView,
      @NonNull ImageView playButton, @NonNull ImageView spreadView,
      @NonNull LinearLayout bufferingLayout, @NonNull LinearLayout endLayout,
      @NonNull LinearLayout errorLayout, @NonNull LinearLayout replayLayout,
      @NonNull LinearLayout shareLayout, @NonNull ImageView loadingView,
      @NonNull ImageView waterMarkView, @NonNull TextView viewCountText,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressContainer,
      @NonNull SeekBar seekBar, @NonNull TextView durationText, @NonNull TextView progressText) {
    // Only bind calls this private constructor, after every argument has passed its null check, so
    // the fields are stored without further checks.
    this.rootView = rootView;
    this.playButton = playButton;
    this.spreadView = spreadView;
    this.bufferingLayout = bufferingLayout;
    this.endLayout = endLayout;
    this.errorLayout = errorLayout;
    this.replayLayout = replayLayout;
    this.shareLayout = shareLayout;
    this.loadingView = loadingView;
    this.waterMarkView = waterMarkView;
    this.viewCountText = viewCountText;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.seekBar = seekBar;
    this.durationText = durationText;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerDailyLayoutControllerViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the two-argument inflate would then return
    // the new view unattached while bind would be handed null.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this inflate call attaches the layout to parent, which is why its
    // return value is not needed.
    inflater.inflate(R.layout.module_player_daily_layout_controller_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerDailyLayoutControllerViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each step stores the ID in id before searching, so when a lookup returns null the break
      // leaves id naming that exact view.
      id = R.id.cb_play;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.iv_spread;
      ImageView spreadView = ViewBindings.findChildViewById(rootView, id);
      if (spreadView == null) {
        break missingId;
      }

      id = R.id.ll_buffering;
      LinearLayout bufferingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bufferingLayout == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.ll_replay;
      LinearLayout replayLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayLayout == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Assigning to a narrower declared type relies on the generic lookup's unchecked cast; if
      // the view under this ID has a different class, a ClassCastException is thrown here instead
      // of the missing-ID error.
      id = R.id.module_player_iv_water_mark;
      ImageView waterMarkView = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkView == null) {
        break missingId;
      }

      id = R.id.module_player_tv_view_count;
      TextView viewCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewCountText == null) {
        break missingId;
      }

      id = R.id.player_bottom_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.player_progress_bar_full_container;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.player_seek_bar_full;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the argument order must match the
      // constructor's parameter order, and since several arguments share a type, a swap would
      // still compile but wire the wrong view.
      return new ModulePlayerDailyLayoutControllerViewBinding(rootView, playButton, spreadView,
          bufferingLayout, endLayout, errorLayout, replayLayout, shareLayout, loadingView,
          waterMarkView, viewCountText, progressBar, progressContainer, seekBar, durationText,
          progressText);
    }
    // Reached only by a break; getResourceName turns the saved ID into a package:type/entry name
    // for the message, e.g. the tv_progress entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as an unchecked NullPointerException, so callers are not forced
    // to catch it; with several IDs absent, only the first in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
