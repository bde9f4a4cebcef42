/*
 * Gives a landscape full-screen player layout typed, non-null handles to its sixteen required
 * children, among them a constraint-layout top bar, a seek bar, a progress bar in its container
 * and several text and image views. It shares most IDs with the controller view binding, but adds
 * back, top bar, live-status and title views and has no end or share panels. inflate puts the
 * layout into the caller's parent and binds to that parent. bind yields either a complete binding
 * or an exception naming the first absent ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import zjol.com.cn.player.R;

/**
 * Public API: ViewBinding for R.layout.module_player_daily_layout_progress_land_full_screen. Expose {@link #inflate}
 * and {@link #bind(View)}.
 */
public final class ModulePlayerDailyLayoutProgressLandFullScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView spreadButton;

  @NonNull
  public final LinearLayout bufferingLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout replayLayout;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final ImageView waterMarkView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView liveStatusText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView titleText;

  private ModulePlayerDailyLayoutProgressLandFullScreenBinding(@NonNull View rootView,
      @NonNull ImageView playButton, @NonNull ImageView backButton,
      @NonNull ImageView spreadButton, @NonNull LinearLayout bufferingLayout,
      @NonNull LinearLayout errorLayout, @NonNull LinearLayout replayLayout,
      @NonNull ImageView loadingView, @NonNull ImageView waterMarkView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressContainer,
      @NonNull SeekBar seekBar, @NonNull ConstraintLayout topLayout,
      @NonNull TextView durationText, @NonNull TextView liveStatusText,
      @NonNull TextView progressText, @NonNull TextView titleText) {
    // bind is the only caller and has already null-checked each view, so the fields are assigned
    // as given.
    this.rootView = rootView;
    this.playButton = playButton;
    this.backButton = backButton;
    this.spreadButton = spreadButton;
    this.bufferingLayout = bufferingLayout;
    this.errorLayout = errorLayout;
    this.replayLayout = replayLayout;
    this.loadingView = loadingView;
    this.waterMarkView = waterMarkView;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.seekBar = seekBar;
    this.topLayout = topLayout;
    this.durationText = durationText;
    this.liveStatusText = liveStatusText;
    this.progressText = progressText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerDailyLayoutProgressLandFullScreenBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked before inflating because both attachment and the later search depend on parent; a
    // null here fails at once with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated layout to parent, so its
    // returned view is ignored and parent itself is passed to bind.
    inflater.inflate(R.layout.module_player_daily_layout_progress_land_full_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerDailyLayoutProgressLandFullScreenBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent: if
      // cb_play and tv_title were both missing, only cb_play is named.
      id = R.id.cb_play;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_spread;
      ImageView spreadButton = ViewBindings.findChildViewById(rootView, id);
      if (spreadButton == null) {
        break missingId;
      }

      id = R.id.ll_buffering;
      LinearLayout bufferingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bufferingLayout == null) {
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

      id = R.id.loading_view;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.module_player_iv_water_mark;
      ImageView waterMarkView = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkView == null) {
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

      // The generic lookup casts on assignment, so a view with this ID that is not a
      // ConstraintLayout throws ClassCastException instead of reaching the missing-ID message.
      id = R.id.rl_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView liveStatusText = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Last of the sixteen checks; passing it means every field of the binding can be filled.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several are TextView,
      // LinearLayout or ImageView, so a swapped pair would compile yet wire the wrong view.
      return new ModulePlayerDailyLayoutProgressLandFullScreenBinding(rootView, playButton,
          backButton, spreadButton, bufferingLayout, errorLayout, replayLayout, loadingView,
          waterMarkView, progressBar, progressContainer, seekBar, topLayout, durationText,
          liveStatusText, progressText, titleText);
    }
    // Reached only through a break, with id still holding the ID that was not found;
    // getResourceName expands it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so callers need no try block; a layout missing any of the sixteen IDs
    // always ends here rather than returning a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
