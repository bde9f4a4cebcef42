/*
 * Binds the fashion short-video list item: a RelativeLayout root holding the player, controller,
 * custom overlay, spread view, progress view and thumbnail image. Callers inflate through either
 * overload or wrap an existing view with bind. All six children are looked up in a fixed order and
 * stored as final fields, so later code reaches them without further searches. A layout lacking
 * any of them throws instead of yielding a partly filled binding.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;
import zjol.com.cn.player.customview.VerticalVideoCustomView;
import zjol.com.cn.player.manager.shortvideo.ShortVideoControllerView;
import zjol.com.cn.player.manager.shortvideo.ShortVideoPlayerView;
import zjol.com.cn.player.ui.widget.ShortVideoProgressView;
import zjol.com.cn.player.ui.widget.SpreadVideoView;

public final class ModulePlayerItemFashionShortVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This view is looked up by R.id.container, not by an id named after the player.
   */
  @NonNull
  public final ShortVideoPlayerView playerView;

  @NonNull
  public final ShortVideoControllerView controllerView;

  @NonNull
  public final VerticalVideoCustomView customView;

  @NonNull
  public final SpreadVideoView spreadView;

  @NonNull
  public final ShortVideoProgressView progressView;

  /**
   * This view is looked up by R.id.thumb, the same id name that the horizontal live and invaild
   * short video items use.
   */
  @NonNull
  public final ImageView thumbImage;

  private ModulePlayerItemFashionShortVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ShortVideoPlayerView playerView,
      @NonNull ShortVideoControllerView controllerView,
      @NonNull VerticalVideoCustomView customView, @NonNull SpreadVideoView spreadView,
      @NonNull ShortVideoProgressView progressView, @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.controllerView = controllerView;
    this.customView = customView;
    this.spreadView = spreadView;
    this.progressView = progressView;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerItemFashionShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerItemFashionShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can derive layout params, and attachment waits
    // for the flag. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.module_player_item_fashion_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerItemFashionShortVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can report it.
    int id;
    // Lookups run in field order and stop at the first null. For example, if the controller is
    // present but the custom view is absent, id holds module_player_short_video_custom_view when
    // control reaches the throw, and the later spread, progress and thumb lookups never run.
    missingId: {
      id = R.id.container;
      ShortVideoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.module_player_short_video_controller;
      ShortVideoControllerView controllerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerView == null) {
        break missingId;
      }

      id = R.id.module_player_short_video_custom_view;
      VerticalVideoCustomView customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.module_player_spread_view;
      SpreadVideoView spreadView = ViewBindings.findChildViewById(rootView, id);
      if (spreadView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ShortVideoProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type passes all lookups and then
      // fails with ClassCastException.
      return new ModulePlayerItemFashionShortVideoBinding((RelativeLayout) rootView, playerView,
          controllerView, customView, spreadView, progressView, thumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
