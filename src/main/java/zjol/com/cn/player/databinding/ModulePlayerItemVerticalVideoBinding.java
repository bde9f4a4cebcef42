/*
 * Binds the vertical video item layout, a RelativeLayout root with eight typed child views: the
 * player, an audio icon, the controller, the vertical custom view, the spread view, the comment
 * container, the progress view and the thumbnail. It looks up the same ids as the short-video item
 * binding plus module_player_iv_audio. Its custom view is typed VerticalVideoCustomView under the
 * same custom-view id. Both inflate overloads finish in bind, which resolves every id in sequence
 * and throws on the first one absent, so an instance never carries a null reference.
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
import zjol.com.cn.player.ui.widget.VideoCommentWidgetContainer;

public final class ModulePlayerItemVerticalVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShortVideoPlayerView container;

  @NonNull
  public final ImageView moduleIvAudio;

  @NonNull
  public final ShortVideoControllerView moduleShortVideoController;

  /**
   * Found under module_player_short_video_custom_view but typed VerticalVideoCustomView. If the
   * layout puts another view class under that id, the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final VerticalVideoCustomView moduleShortVideoCustomView;

  @NonNull
  public final SpreadVideoView moduleSpreadView;

  @NonNull
  public final VideoCommentWidgetContainer moduleVideoCommentContainer;

  @NonNull
  public final ShortVideoProgressView progressView;

  @NonNull
  public final ImageView thumb;

  /**
   * Private, so the only way to get an instance is through bind, after all eight lookups have
   * succeeded.
   */
  private ModulePlayerItemVerticalVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ShortVideoPlayerView container, @NonNull ImageView moduleIvAudio,
      @NonNull ShortVideoControllerView moduleShortVideoController,
      @NonNull VerticalVideoCustomView moduleShortVideoCustomView,
      @NonNull SpreadVideoView moduleSpreadView,
      @NonNull VideoCommentWidgetContainer moduleVideoCommentContainer,
      @NonNull ShortVideoProgressView progressView, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.container = container;
    this.moduleIvAudio = moduleIvAudio;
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
  public static ModulePlayerItemVerticalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root is left detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerItemVerticalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent, and can be
    // handed to bind. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.module_player_item_vertical_video, parent, false);
    if (attachToParent) {
      // Manual attach. A null parent combined with attachToParent true throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerItemVerticalVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by resource name.
    int id;
    // Ids are tried from container down to thumb. If several views are missing, only the earliest
    // one in this order is reported.
    missingId: {
      id = R.id.container;
      ShortVideoPlayerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Checked second, right after container. A layout lacking the audio icon fails here even if
      // every later view is present.
      id = R.id.module_player_iv_audio;
      ImageView moduleIvAudio = ViewBindings.findChildViewById(rootView, id);
      if (moduleIvAudio == null) {
        break missingId;
      }

      id = R.id.module_player_short_video_controller;
      ShortVideoControllerView moduleShortVideoController = ViewBindings.findChildViewById(rootView, id);
      if (moduleShortVideoController == null) {
        break missingId;
      }

      id = R.id.module_player_short_video_custom_view;
      VerticalVideoCustomView moduleShortVideoCustomView = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new ModulePlayerItemVerticalVideoBinding((RelativeLayout) rootView, container,
          moduleIvAudio, moduleShortVideoController, moduleShortVideoCustomView, moduleSpreadView,
          moduleVideoCommentContainer, progressView, thumb);
    }
    // Reached only by a break, so id names the missing view. The exception text uses the resource
    // name, for example a package:id/name string, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
