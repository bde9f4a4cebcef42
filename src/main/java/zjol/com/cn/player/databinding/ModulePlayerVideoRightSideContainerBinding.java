/*
 * Binds the right-side action column of the video player: eighteen required child views, including
 * icons, labels, containers, a ViewStub and a ZanView. inflate adds the layout's children into the
 * caller's parent and binds that parent, so getRoot returns the caller's container. bind looks the
 * ids up in field order, which is also alphabetical by id name. The first missing id ends the
 * search and is named in the thrown exception, so a returned binding has every field non-null.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;

import java.util.Objects;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.FocusView;

public final class ModulePlayerVideoRightSideContainerBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate, the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FocusView focusView;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView avatarBorder;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Bound from ll_comment as a FrameLayout. If the layout element were another type, the implicit
   * cast in bind would throw ClassCastException.
   */
  @NonNull
  public final FrameLayout commentLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout zanLayout;

  @NonNull
  public final LinearLayout collectContainer;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ImageView hotTipIcon;

  @NonNull
  public final TextView collectText;

  /**
   * The stub reference stays valid after inflation, but the stub is then no longer in the
   * hierarchy. A second bind on the same root would throw at module_player_view_stub_red_packet.
   */
  @NonNull
  public final ViewStub redPacketStub;

  /**
   * Typed as ConstraintLayout, so the rl_avatar element must be one.
   */
  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView zanText;

  /**
   * A widget type from the shared core UI package, bound like the others.
   */
  @NonNull
  public final ZanView zanView;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ModulePlayerVideoRightSideContainerBinding(@NonNull View rootView,
      @NonNull FocusView focusView, @NonNull ImageView avatarIcon, @NonNull ImageView avatarBorder,
      @NonNull ImageView shareIcon, @NonNull FrameLayout commentLayout,
      @NonNull LinearLayout shareLayout, @NonNull LinearLayout zanLayout,
      @NonNull LinearLayout collectContainer, @NonNull ImageView collectIcon,
      @NonNull ImageView commentIcon, @NonNull ImageView hotTipIcon, @NonNull TextView collectText,
      @NonNull ViewStub redPacketStub, @NonNull ConstraintLayout avatarLayout,
      @NonNull TextView commentText, @NonNull TextView shareText, @NonNull TextView zanText,
      @NonNull ZanView zanView) {
    this.rootView = rootView;
    this.focusView = focusView;
    this.avatarIcon = avatarIcon;
    this.avatarBorder = avatarBorder;
    this.shareIcon = shareIcon;
    this.commentLayout = commentLayout;
    this.shareLayout = shareLayout;
    this.zanLayout = zanLayout;
    this.collectContainer = collectContainer;
    this.collectIcon = collectIcon;
    this.commentIcon = commentIcon;
    this.hotTipIcon = hotTipIcon;
    this.collectText = collectText;
    this.redPacketStub = redPacketStub;
    this.avatarLayout = avatarLayout;
    this.commentText = commentText;
    this.shareText = shareText;
    this.zanText = zanText;
    this.zanView = zanView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerVideoRightSideContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom; a missing id stops the search before any later id is checked.
    missingId: {
      id = R.id.focus_view;
      FocusView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border;
      ImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // Field names differ from ids from here on: ll_comment fills commentLayout, and later
      // rl_avatar fills avatarLayout.
      id = R.id.ll_comment;
      FrameLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout zanLayout = ViewBindings.findChildViewById(rootView, id);
      if (zanLayout == null) {
        break missingId;
      }

      id = R.id.module_player_collect_container;
      LinearLayout collectContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectContainer == null) {
        break missingId;
      }

      id = R.id.module_player_iv_collect;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.module_player_iv_comment;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.module_player_iv_hot_tip;
      ImageView hotTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotTipIcon == null) {
        break missingId;
      }

      id = R.id.module_player_tv_collect;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      // This lookup fails if the stub has already been inflated, because inflating removes it from
      // the tree.
      id = R.id.module_player_view_stub_red_packet;
      ViewStub redPacketStub = ViewBindings.findChildViewById(rootView, id);
      if (redPacketStub == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView zanText = ViewBindings.findChildViewById(rootView, id);
      if (zanText == null) {
        break missingId;
      }

      id = R.id.zan_view;
      ZanView zanView = ViewBindings.findChildViewById(rootView, id);
      if (zanView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new ModulePlayerVideoRightSideContainerBinding(rootView, focusView, avatarIcon,
          avatarBorder, shareIcon, commentLayout, shareLayout, zanLayout, collectContainer,
          collectIcon, commentIcon, hotTipIcon, collectText, redPacketStub, avatarLayout,
          commentText, shareText, zanText, zanView);
    }
    // id still holds the failing lookup's id, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModulePlayerVideoRightSideContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a named null check before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The children are attached to parent here, and bind then searches parent for them.
    inflater.inflate(R.layout.module_player_video_right_side_container, parent);
    return bind(parent);
  }
}
