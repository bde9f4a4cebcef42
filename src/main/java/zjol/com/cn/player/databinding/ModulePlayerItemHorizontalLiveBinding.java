/*
 * Binds the horizontal live list item under a ConstraintLayout root: a live player view, a custom
 * overlay, a progress view, a live controller, a stream list and a thumbnail image. Either inflate
 * overload passes the new view to bind, which resolves the six ids in a fixed order and keeps each
 * result in a final field. The first absent id aborts binding with an exception naming that id.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.InterceptRecyclerView;

import zjol.com.cn.player.R;
import zjol.com.cn.player.customview.LiveCustomView;
import zjol.com.cn.player.manager.live.ListHorizontalLivePlayerView;
import zjol.com.cn.player.manager.live.ListLiveControllerView;
import zjol.com.cn.player.ui.widget.ShortVideoProgressView;

public final class ModulePlayerItemHorizontalLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListHorizontalLivePlayerView livePlayerView;

  @NonNull
  public final LiveCustomView customView;

  /**
   * This uses the same ShortVideoProgressView type as the short video item, found here under
   * module_player_live_progress.
   */
  @NonNull
  public final ShortVideoProgressView progressView;

  @NonNull
  public final ListLiveControllerView controllerView;

  /**
   * This view is found by module_player_rv_live_stream. bind only resolves the view and sets no
   * adapter or data on it.
   */
  @NonNull
  public final InterceptRecyclerView streamList;

  @NonNull
  public final ImageView thumbImage;

  private ModulePlayerItemHorizontalLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListHorizontalLivePlayerView livePlayerView, @NonNull LiveCustomView customView,
      @NonNull ShortVideoProgressView progressView, @NonNull ListLiveControllerView controllerView,
      @NonNull InterceptRecyclerView streamList, @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.livePlayerView = livePlayerView;
    this.customView = customView;
    this.progressView = progressView;
    this.controllerView = controllerView;
    this.streamList = streamList;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerItemHorizontalLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout params and stays detached until
    // a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerItemHorizontalLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only. addView follows only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.module_player_item_horizontal_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerItemHorizontalLiveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can report it.
    int id;
    // Each null lookup breaks to the throw with id left at the failing id. For example, a layout
    // with all views but the stream list reports module_player_rv_live_stream, and the thumb
    // lookup is skipped.
    missingId: {
      id = R.id.module_player_live_container;
      ListHorizontalLivePlayerView livePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (livePlayerView == null) {
        break missingId;
      }

      id = R.id.module_player_live_custom_view;
      LiveCustomView customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.module_player_live_progress;
      ShortVideoProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.module_player_live_video_controller;
      ListLiveControllerView controllerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerView == null) {
        break missingId;
      }

      id = R.id.module_player_rv_live_stream;
      InterceptRecyclerView streamList = ViewBindings.findChildViewById(rootView, id);
      if (streamList == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // rootView is cast only here, after all six lookups pass, so a wrong root type shows up as
      // ClassCastException.
      return new ModulePlayerItemHorizontalLiveBinding((ConstraintLayout) rootView, livePlayerView,
          customView, progressView, controllerView, streamList, thumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
