/*
 * Binds the horizontal live screen layout: a ConstraintLayout holding a chat title and chat view,
 * the live player container, a top bar, background and expand images, a controller, a stream
 * RecyclerView and a thumbnail. Callers either inflate, which builds the view tree and hands it to
 * bind, or call bind on an existing tree. bind resolves every child by id and either returns a
 * binding with all nine child fields set or throws. A returned binding therefore never holds a
 * null field.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;
import zjol.com.cn.player.manager.live.HorizontalLiveControllerView;
import zjol.com.cn.player.manager.live.ListHorizontalLivePlayerView;
import zjol.com.cn.player.ui.widget.LiveChatTitle;
import zjol.com.cn.player.ui.widget.LiveChatView;
import zjol.com.cn.player.ui.widget.LiveTopView;

public final class ModulePlayerActivityHorizontalLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView. bind passes the same cast root for both, exposed here as a public field.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LiveChatTitle liveChatTitle;

  @NonNull
  public final LiveChatView liveChat;

  @NonNull
  public final ListHorizontalLivePlayerView liveContainer;

  @NonNull
  public final LiveTopView liveTopView;

  @NonNull
  public final ImageView liveBackground;

  @NonNull
  public final ImageView spreadButton;

  @NonNull
  public final HorizontalLiveControllerView controller;

  @NonNull
  public final RecyclerView streamList;

  @NonNull
  public final ImageView thumb;

  private ModulePlayerActivityHorizontalLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull LiveChatTitle liveChatTitle,
      @NonNull LiveChatView liveChat, @NonNull ListHorizontalLivePlayerView liveContainer,
      @NonNull LiveTopView liveTopView, @NonNull ImageView liveBackground,
      @NonNull ImageView spreadButton, @NonNull HorizontalLiveControllerView controller,
      @NonNull RecyclerView streamList, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.layout = layout;
    this.liveChatTitle = liveChatTitle;
    this.liveChat = liveChat;
    this.liveContainer = liveContainer;
    this.liveTopView = liveTopView;
    this.liveBackground = liveBackground;
    this.spreadButton = spreadButton;
    this.controller = controller;
    this.streamList = streamList;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerActivityHorizontalLiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from, so
    // they take effect only once the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerActivityHorizontalLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets the parent generate LayoutParams
    // from the XML while this method decides whether to attach. If attachToParent is true with a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_player_activity_horizontal_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerActivityHorizontalLiveBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup fails and the block is left, it
    // still names the view that was missing.
    int id;
    // Every break jumps past the successful return to the error path below. Lookups run in field
    // order, so the first absent id is the one reported.
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout fails with ClassCastException before
      // any child lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.module_im_live_chat_title;
      // The lookup searches beneath rootView and returns null when no view has this id. The result
      // type comes from the variable, so a view of another class under this id fails with
      // ClassCastException, not with the missing-id error.
      LiveChatTitle liveChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveChatTitle == null) {
        break missingId;
      }

      id = R.id.module_player_horizontal_live_chat_view;
      LiveChatView liveChat = ViewBindings.findChildViewById(rootView, id);
      if (liveChat == null) {
        break missingId;
      }

      id = R.id.module_player_horizontal_live_container;
      ListHorizontalLivePlayerView liveContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveContainer == null) {
        break missingId;
      }

      id = R.id.module_player_horizontal_live_top_view;
      LiveTopView liveTopView = ViewBindings.findChildViewById(rootView, id);
      if (liveTopView == null) {
        break missingId;
      }

      id = R.id.module_player_iv_horizontal_live_bg;
      ImageView liveBackground = ViewBindings.findChildViewById(rootView, id);
      if (liveBackground == null) {
        break missingId;
      }

      id = R.id.module_player_iv_spread;
      ImageView spreadButton = ViewBindings.findChildViewById(rootView, id);
      if (spreadButton == null) {
        break missingId;
      }

      id = R.id.module_player_live_video_controller;
      HorizontalLiveControllerView controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.module_player_rv_horizontal_live_stream;
      RecyclerView streamList = ViewBindings.findChildViewById(rootView, id);
      if (streamList == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. rootView and layout are the same instance.
      return new ModulePlayerActivityHorizontalLiveBinding((ConstraintLayout) rootView, layout,
          liveChatTitle, liveChat, liveContainer, liveTopView, liveBackground, spreadButton,
          controller, streamList, thumb);
    }
    // Example: if the chat title is found but the chat view is not, id still holds
    // module_player_horizontal_live_chat_view. getResourceName turns it into the full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
