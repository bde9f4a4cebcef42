/*
 * Binds the vertical live item layout, whose root is a ConstraintLayout, exposing the live player
 * view, a custom overlay view, a progress view, the live controller and a thumbnail. The two
 * inflate overloads inflate the layout and end in bind. bind can also be called directly on a root
 * inflated elsewhere. bind searches the five ids in sequence and returns a binding only if all are
 * found, so each public field is non-null for the life of the object.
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

import zjol.com.cn.player.R;
import zjol.com.cn.player.customview.LiveCustomView;
import zjol.com.cn.player.manager.live.ListLiveControllerView;
import zjol.com.cn.player.manager.live.ListVerticalLivePlayerView;
import zjol.com.cn.player.ui.widget.ShortVideoProgressView;

public final class ModulePlayerItemVerticalLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListVerticalLivePlayerView moduleLiveContainer;

  @NonNull
  public final LiveCustomView moduleLiveCustomView;

  /**
   * Typed as ShortVideoProgressView even though it sits in the live layout, so the view under
   * module_player_live_progress must be that class.
   */
  @NonNull
  public final ShortVideoProgressView moduleLiveProgress;

  @NonNull
  public final ListLiveControllerView moduleLiveVideoController;

  @NonNull
  public final ImageView thumb;

  private ModulePlayerItemVerticalLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListVerticalLivePlayerView moduleLiveContainer,
      @NonNull LiveCustomView moduleLiveCustomView,
      @NonNull ShortVideoProgressView moduleLiveProgress,
      @NonNull ListLiveControllerView moduleLiveVideoController, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.moduleLiveContainer = moduleLiveContainer;
    this.moduleLiveCustomView = moduleLiveCustomView;
    this.moduleLiveProgress = moduleLiveProgress;
    this.moduleLiveVideoController = moduleLiveVideoController;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerItemVerticalLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerItemVerticalLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_player_item_vertical_live, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerItemVerticalLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by resource name.
    int id;
    // The first missing id ends the search. If the container is absent, the later four ids are not
    // looked up and the error names the container id.
    missingId: {
      id = R.id.module_player_live_container;
      ListVerticalLivePlayerView moduleLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveContainer == null) {
        break missingId;
      }

      id = R.id.module_player_live_custom_view;
      LiveCustomView moduleLiveCustomView = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveCustomView == null) {
        break missingId;
      }

      id = R.id.module_player_live_progress;
      ShortVideoProgressView moduleLiveProgress = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveProgress == null) {
        break missingId;
      }

      id = R.id.module_player_live_video_controller;
      ListLiveControllerView moduleLiveVideoController = ViewBindings.findChildViewById(rootView, id);
      if (moduleLiveVideoController == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is some other
      // view type.
      return new ModulePlayerItemVerticalLiveBinding((ConstraintLayout) rootView,
          moduleLiveContainer, moduleLiveCustomView, moduleLiveProgress, moduleLiveVideoController,
          thumb);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // readable package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
