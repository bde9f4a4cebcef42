/*
 * Binds the video VS container layout: a FrameLayout, two ImageViews and a CommonWebView from the
 * common bridge widgets. inflate adds the layout's children into the caller's parent and binds
 * that parent, so getRoot is the caller's container. bind resolves the four ids in order and
 * throws naming the first one it does not find.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.bridge.widget.CommonWebView;

import java.util.Objects;

import zjol.com.cn.player.R;

public final class ModulePlayerVideoVsContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout videoVsLayout;

  @NonNull
  public final ImageView closeVideoIcon;

  @NonNull
  public final ImageView showVideoIcon;

  /**
   * Only looked up here; nothing in this binding loads content into the web view.
   */
  @NonNull
  public final CommonWebView webView;

  private ModulePlayerVideoVsContainerBinding(@NonNull View rootView,
      @NonNull FrameLayout videoVsLayout, @NonNull ImageView closeVideoIcon,
      @NonNull ImageView showVideoIcon, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.videoVsLayout = videoVsLayout;
    this.closeVideoIcon = closeVideoIcon;
    this.showVideoIcon = showVideoIcon;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerVideoVsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched among rootView's descendants only, so a rootView that is not a ViewGroup fails at
      // this first id.
      id = R.id.module_player_fl_video_vs;
      FrameLayout videoVsLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoVsLayout == null) {
        break missingId;
      }

      id = R.id.module_player_iv_close_video_vs;
      ImageView closeVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoIcon == null) {
        break missingId;
      }

      id = R.id.module_player_iv_show_video_vs;
      ImageView showVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (showVideoIcon == null) {
        break missingId;
      }

      // The assignment casts to CommonWebView, so the layout element must be that type or a
      // subclass.
      id = R.id.module_player_web_video_vs;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ModulePlayerVideoVsContainerBinding(rootView, videoVsLayout, closeVideoIcon,
          showVideoIcon, webView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModulePlayerVideoVsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is merged into it and bound as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.module_player_video_vs_container, parent);
    return bind(parent);
  }
}
