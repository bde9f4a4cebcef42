/*
 * Wraps the short-video item layout, whose root is a RelativeLayout, and gives typed references to
 * seven child views: the player, the controller, the custom overlay view, the spread view, the
 * comment container, the progress view and the thumbnail. Both inflate overloads inflate the
 * layout and finish in bind. bind can also be called directly on a root that was inflated
 * elsewhere. bind resolves each child by id in a fixed order and builds the object only when every
 * one is found, and otherwise throws, so a binding instance always holds all seven non-null
 * references.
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
import zjol.com.cn.player.customview.ShortVideoCustomView;
import zjol.com.cn.player.manager.shortvideo.ShortVideoControllerView;
import zjol.com.cn.player.manager.shortvideo.ShortVideoPlayerView;
import zjol.com.cn.player.ui.widget.ShortVideoProgressView;
import zjol.com.cn.player.ui.widget.SpreadVideoView;
import zjol.com.cn.player.ui.widget.VideoCommentWidgetContainer;

public final class ModulePlayerItemShortVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed RelativeLayout because bind casts the
   * root to that type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShortVideoPlayerView container;

  @NonNull
  public final ShortVideoControllerView moduleShortVideoController;

  @NonNull
  public final ShortVideoCustomView moduleShortVideoCustomView;

  @NonNull
  public final SpreadVideoView moduleSpreadView;

  @NonNull
  public final VideoCommentWidgetContainer moduleVideoCommentContainer;

  @NonNull
  public final ShortVideoProgressView progressView;

  @NonNull
  public final ImageView thumb;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ModulePlayerItemShortVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ShortVideoPlayerView container,
      @NonNull ShortVideoControllerView moduleShortVideoController,
      @NonNull ShortVideoCustomView moduleShortVideoCustomView,
      @NonNull SpreadVideoView moduleSpreadView,
      @NonNull VideoCommentWidgetContainer moduleVideoCommentContainer,
      @NonNull ShortVideoProgressView progressView, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.container = container;
    this.moduleShortVideoController = moduleShortVideoController;
    this.moduleShortVideoCustomView = moduleShortVideoCustomView;
    this.moduleSpreadView = moduleSpreadView;
    this.moduleVideoCommentContainer = moduleVideoCommentContainer;
    this.progressView = progressView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and the inflater builds no
    // layout params for it from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot is
    // false, so inflate returns the layout root rather than the parent, and that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.module_player_item_short_video, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerItemShortVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by resource name.
    int id;
    // Lookup order decides which id gets reported. If both progress_view and thumb are absent, the
    // break happens at progress_view and thumb is never searched.
    missingId: {
      id = R.id.container;
      ShortVideoPlayerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.module_player_short_video_controller;
      ShortVideoControllerView moduleShortVideoController = ViewBindings.findChildViewById(rootView, id);
      if (moduleShortVideoController == null) {
        break missingId;
      }

      id = R.id.module_player_short_video_custom_view;
      ShortVideoCustomView moduleShortVideoCustomView = ViewBindings.findChildViewById(rootView, id);
      if (moduleShortVideoCustomView == null) {
        break missingId;
      }

      id = R.id.module_player_spread_view;
      SpreadVideoView moduleSpreadView = ViewBindings.findChildViewById(rootView, id);
      if (moduleSpreadView == null) {
        break missingId;
      }

      id = R.id.module_player_video_comment_container;
      VideoCommentWidgetContainer moduleVideoCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleVideoCommentContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ShortVideoProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new ModulePlayerItemShortVideoBinding((RelativeLayout) rootView, container,
          moduleShortVideoController, moduleShortVideoCustomView, moduleSpreadView,
          moduleVideoCommentContainer, progressView, thumb);
    }
    // Reached only through a break, so id still holds the first id that was not found. The message
    // carries its full resource name instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
