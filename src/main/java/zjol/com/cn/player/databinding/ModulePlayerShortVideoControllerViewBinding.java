/*
 * Binds the short-video controller views, which are inflated straight into a caller-supplied
 * parent. inflate adds the layout's views to parent and then binds parent itself, so getRoot
 * returns that container rather than a view from the layout. bind looks up seven children by ID in
 * a fixed order and throws on the first absent one, naming its resource. There is no overload
 * without a parent and no attach flag.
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

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.GiftRelativeLayout;

public final class ModulePlayerShortVideoControllerViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GiftRelativeLayout giftLayout;

  @NonNull
  public final ImageView statePlay;

  @NonNull
  public final LinearLayout bufferingLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView watermark;

  private ModulePlayerShortVideoControllerViewBinding(@NonNull View rootView,
      @NonNull GiftRelativeLayout giftLayout, @NonNull ImageView statePlay,
      @NonNull LinearLayout bufferingLayout, @NonNull LinearLayout errorLayout,
      @NonNull ImageView loadingView, @NonNull View background, @NonNull ImageView watermark) {
    this.rootView = rootView;
    this.giftLayout = giftLayout;
    this.statePlay = statePlay;
    this.bufferingLayout = bufferingLayout;
    this.errorLayout = errorLayout;
    this.loadingView = loadingView;
    this.background = background;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerShortVideoControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it. A null is rejected
    // here, with the parameter name as the message, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the result to parent. The
    // views therefore already exist under parent when bind searches it.
    inflater.inflate(R.layout.module_player_short_video_controller_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerShortVideoControllerViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Lookups run in this order. If both ll_buffering and ll_error are missing, for example, only
    // ll_buffering is reported, because the block exits at the first null.
    missingId: {
      id = R.id.gift_layout;
      GiftRelativeLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.iv_state_play;
      ImageView statePlay = ViewBindings.findChildViewById(rootView, id);
      if (statePlay == null) {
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
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.water_mark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View that contains all seven IDs can serve as
      // the root.
      return new ModulePlayerShortVideoControllerViewBinding(rootView, giftLayout, statePlay,
          bufferingLayout, errorLayout, loadingView, background, watermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
