/*
 * Binds the horizontal live controller view, whose layout is inflated directly into a
 * caller-supplied parent. That parent then serves as the binding's root. inflate adds the layout's
 * views to the parent and passes the parent itself to bind. bind finds thirteen views among the
 * parent's descendants, including a custom LiveProgressView, and stores them in final fields. The
 * root is kept as a plain View with no cast, because it is whatever container the caller supplied.
 * A view missing from that tree makes bind throw with the view's resource name.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.LiveProgressView;

/**
 * Unlike the other bindings in this package, this one has no parent-free inflate, because the
 * layout is always added into an existing container.
 */
public final class ModulePlayerHorizontalLiveControllerViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, so getRoot returns the
   * caller's container rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView spreadIcon;

  @NonNull
  public final LinearLayout bufferingLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final LinearLayout liveReplayLayout;

  @NonNull
  public final ImageView multipleStreamSpreadIcon;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final RelativeLayout liveControllerLayout;

  @NonNull
  public final LiveProgressView seekBar;

  @NonNull
  public final TextView liveStatusText;

  @NonNull
  public final TextView videoDurationText;

  @NonNull
  public final TextView videoProgressText;

  /**
   * Declared as a plain View because bind looks it up without a narrower type.
   */
  @NonNull
  public final View backgroundView;

  private ModulePlayerHorizontalLiveControllerViewBinding(@NonNull View rootView,
      @NonNull ImageView spreadIcon, @NonNull LinearLayout bufferingLayout,
      @NonNull LinearLayout errorLayout, @NonNull ImageView loadingIcon,
      @NonNull LinearLayout liveReplayLayout, @NonNull ImageView multipleStreamSpreadIcon,
      @NonNull ImageView videoPlayIcon, @NonNull RelativeLayout liveControllerLayout,
      @NonNull LiveProgressView seekBar, @NonNull TextView liveStatusText,
      @NonNull TextView videoDurationText, @NonNull TextView videoProgressText,
      @NonNull View backgroundView) {
    this.rootView = rootView;
    this.spreadIcon = spreadIcon;
    this.bufferingLayout = bufferingLayout;
    this.errorLayout = errorLayout;
    this.loadingIcon = loadingIcon;
    this.liveReplayLayout = liveReplayLayout;
    this.multipleStreamSpreadIcon = multipleStreamSpreadIcon;
    this.videoPlayIcon = videoPlayIcon;
    this.liveControllerLayout = liveControllerLayout;
    this.seekBar = seekBar;
    this.liveStatusText = liveStatusText;
    this.videoDurationText = videoDurationText;
    this.videoProgressText = videoProgressText;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists. The parent is required because the inflated views are
   * added directly to it and no standalone root is produced.
   */
  @NonNull
  public static ModulePlayerHorizontalLiveControllerViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail with the message
    // parent before any inflation work.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches to a non-null root, so the layout's views
    // become children of parent. The returned view is not needed because bind searches parent.
    inflater.inflate(R.layout.module_player_horizontal_live_controller_view, parent);
    // parent is bound as the root, which is why the stored root is the caller's container.
    return bind(parent);
  }

  /**
   * Accepts any View without casting. It can also bind a container that already holds these views,
   * provided every required ID is found under it.
   */
  @NonNull
  public static ModulePlayerHorizontalLiveControllerViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups search all descendants of rootView, and each failure breaks out with id holding
    // the ID of that first missing view. If the parent has other children, a view there with one
    // of these IDs could be the one returned.
    missingId: {
      id = R.id.iv_spread;
      ImageView spreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (spreadIcon == null) {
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

      id = R.id.loading_view;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.module_im_ll_live_replay;
      LinearLayout liveReplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveReplayLayout == null) {
        break missingId;
      }

      id = R.id.module_player_iv_multiple_stream_spread;
      ImageView multipleStreamSpreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (multipleStreamSpreadIcon == null) {
        break missingId;
      }

      id = R.id.module_player_iv_video_play;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.module_player_rl_live_controller;
      RelativeLayout liveControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveControllerLayout == null) {
        break missingId;
      }

      id = R.id.module_player_seek_bar_video;
      // The found view must actually be a LiveProgressView, because the result is assigned to that
      // type.
      LiveProgressView seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.module_player_tv_live_status;
      TextView liveStatusText = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusText == null) {
        break missingId;
      }

      id = R.id.module_player_tv_video_duration;
      TextView videoDurationText = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationText == null) {
        break missingId;
      }

      id = R.id.module_player_tv_video_progress;
      TextView videoProgressText = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressText == null) {
        break missingId;
      }

      // Last lookup; only when all thirteen succeed does control reach the constructor call below.
      id = R.id.view_bg;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // rootView is passed through unchanged, since any View type is acceptable for this root.
      return new ModulePlayerHorizontalLiveControllerViewBinding(rootView, spreadIcon,
          bufferingLayout, errorLayout, loadingIcon, liveReplayLayout, multipleStreamSpreadIcon,
          videoPlayIcon, liveControllerLayout, seekBar, liveStatusText, videoDurationText,
          videoProgressText, backgroundView);
    }
    // For example, if the buffering layout is absent, the message ends with id/ll_buffering.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
