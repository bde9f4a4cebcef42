/*
 * Binds the vertical live screen layout: a ConstraintLayout root containing a draft-cancel
 * container, a ShortVideoPlayerView, blur, close and recovery images, a controller, a custom
 * overlay view and a title. Both inflate overloads end in bind, which looks up the eight children
 * in order and returns a binding only when each one is present. Unlike the horizontal and
 * short-video bindings, the root is not exposed as a separate public field, so getRoot is the way
 * to reach it.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;
import zjol.com.cn.player.customview.VerticalLiveCustomView;
import zjol.com.cn.player.manager.live.VerticalLiveControllerView;
import zjol.com.cn.player.manager.shortvideo.ShortVideoPlayerView;
import zjol.com.cn.player.ui.widget.LiveChatTitle;

public final class ModulePlayerActivityVerticalLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RelativeLayout. If the view under cancel_draft_container has a different type, bind
   * fails with ClassCastException at its lookup.
   */
  @NonNull
  public final RelativeLayout draftContainer;

  /**
   * Named player but looked up under the id container, which must resolve to a
   * ShortVideoPlayerView.
   */
  @NonNull
  public final ShortVideoPlayerView player;

  @NonNull
  public final ImageView blur;

  @NonNull
  public final ImageView close;

  @NonNull
  public final VerticalLiveControllerView controller;

  @NonNull
  public final VerticalLiveCustomView customView;

  @NonNull
  public final ImageView recovery;

  @NonNull
  public final LiveChatTitle liveTitle;

  private ModulePlayerActivityVerticalLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout draftContainer, @NonNull ShortVideoPlayerView player,
      @NonNull ImageView blur, @NonNull ImageView close,
      @NonNull VerticalLiveControllerView controller, @NonNull VerticalLiveCustomView customView,
      @NonNull ImageView recovery, @NonNull LiveChatTitle liveTitle) {
    this.rootView = rootView;
    this.draftContainer = draftContainer;
    this.player = player;
    this.blur = blur;
    this.close = close;
    this.controller = controller;
    this.customView = customView;
    this.recovery = recovery;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerActivityVerticalLiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerActivityVerticalLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies LayoutParams, then adds the view when
    // asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_player_activity_vertical_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerActivityVerticalLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, so the
    // code below can name it.
    missingId: {
      id = R.id.cancel_draft_container;
      RelativeLayout draftContainer = ViewBindings.findChildViewById(rootView, id);
      if (draftContainer == null) {
        break missingId;
      }

      id = R.id.container;
      ShortVideoPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.module_player_controller_view;
      VerticalLiveControllerView controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.module_player_custom_view;
      VerticalLiveCustomView customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.module_player_iv_recovery;
      ImageView recovery = ViewBindings.findChildViewById(rootView, id);
      if (recovery == null) {
        break missingId;
      }

      id = R.id.module_player_live_title;
      LiveChatTitle liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout is
      // therefore detected last, as a ClassCastException rather than the missing-id error.
      return new ModulePlayerActivityVerticalLiveBinding((ConstraintLayout) rootView, draftContainer,
          player, blur, close, controller, customView, recovery, liveTitle);
    }
    // Example: with every view present except the recovery image, id is module_player_iv_recovery
    // and the NullPointerException message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
