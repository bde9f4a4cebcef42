/*
 * Binds the views of the vertical live controller layout to typed final fields, so callers reach
 * them without their own lookups. inflate adds the layout's children directly into the caller's
 * parent and then binds that parent, so getRoot returns the caller's container rather than a view
 * created here. bind looks up eight ids in a fixed order and stops at the first one that is
 * absent. Callers therefore get either a fully populated binding or an exception, never a partly
 * filled one.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.GiftRelativeLayout;
import zjol.com.cn.player.ui.widget.LiveStatusContainer;
import zjol.com.cn.player.ui.widget.ShortVideoProgressView;

public final class ModulePlayerVerticalLiveControllerViewBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GiftRelativeLayout giftLayout;

  @NonNull
  public final ImageView ivStatePlay;

  @NonNull
  public final LiveStatusContainer liveStatusContainer;

  @NonNull
  public final LinearLayout llBuffering;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final ImageView loadingView;

  /**
   * Filled from module_player_live_progress, an id that does not match the field name.
   */
  @NonNull
  public final ShortVideoProgressView liveProgress;

  @NonNull
  public final View viewBg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ModulePlayerVerticalLiveControllerViewBinding(@NonNull View rootView,
      @NonNull GiftRelativeLayout giftLayout, @NonNull ImageView ivStatePlay,
      @NonNull LiveStatusContainer liveStatusContainer, @NonNull LinearLayout llBuffering,
      @NonNull LinearLayout llError, @NonNull ImageView loadingView,
      @NonNull ShortVideoProgressView liveProgress, @NonNull View viewBg) {
    this.rootView = rootView;
    this.giftLayout = giftLayout;
    this.ivStatePlay = ivStatePlay;
    this.liveStatusContainer = liveStatusContainer;
    this.llBuffering = llBuffering;
    this.llError = llError;
    this.loadingView = loadingView;
    this.liveProgress = liveProgress;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerVerticalLiveControllerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null and the break leaves this
    // block, id still holds the failing one. For example, if ll_buffering is absent, the message
    // names ll_buffering and the three later ids are never searched.
    missingId: {
      id = R.id.gift_layout;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and returns null when rootView is not a ViewGroup.
      GiftRelativeLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.iv_state_play;
      ImageView ivStatePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivStatePlay == null) {
        break missingId;
      }

      id = R.id.live_status_container;
      LiveStatusContainer liveStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusContainer == null) {
        break missingId;
      }

      id = R.id.ll_buffering;
      LinearLayout llBuffering = ViewBindings.findChildViewById(rootView, id);
      if (llBuffering == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.module_player_live_progress;
      ShortVideoProgressView liveProgress = ViewBindings.findChildViewById(rootView, id);
      if (liveProgress == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ModulePlayerVerticalLiveControllerViewBinding(rootView, giftLayout, ivStatePlay,
          liveStatusContainer, llBuffering, llError, loadingView, liveProgress, viewBg);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModulePlayerVerticalLiveControllerViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout's children are added into it and then looked up there.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.module_player_vertical_live_controller_view, parent);
    return bind(parent);
  }
}
