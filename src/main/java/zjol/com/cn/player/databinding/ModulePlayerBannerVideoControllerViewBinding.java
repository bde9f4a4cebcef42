/*
 * Binds the banner video controller layout, whose views are inflated directly into the caller's
 * parent: a progress view, a volume CheckBox, live and loading images, a watermark, loading and
 * live status containers and their texts. inflate requires the parent, adds the layout's views to
 * it and binds the parent itself, so getRoot returns that parent. bind resolves the nine children
 * in order and throws naming the first missing id, so a returned binding has every field set.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.ListVideoProgressView;

public final class ModulePlayerBannerVideoControllerViewBinding implements ViewBinding {
  /**
   * Plain View, never cast. When created through inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ListVideoProgressView progressBar;

  @NonNull
  public final CheckBox volumeCheckBox;

  @NonNull
  public final ImageView livingAnim;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ImageView waterMark;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView livingText;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout statusView;

  private ModulePlayerBannerVideoControllerViewBinding(@NonNull View rootView,
      @NonNull ListVideoProgressView progressBar, @NonNull CheckBox volumeCheckBox,
      @NonNull ImageView livingAnim, @NonNull ImageView loadingIcon, @NonNull ImageView waterMark,
      @NonNull LinearLayout loadingLayout, @NonNull TextView livingText,
      @NonNull TextView loadingText, @NonNull LinearLayout statusView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.volumeCheckBox = volumeCheckBox;
    this.livingAnim = livingAnim;
    this.loadingIcon = loadingIcon;
    this.waterMark = waterMark;
    this.loadingLayout = loadingLayout;
    this.livingText = livingText;
    this.loadingText = loadingText;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerBannerVideoControllerViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with message "parent", since the layout's views cannot exist without a container
    // to hold them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views into parent, so parent, not a new view, is
    // what bind receives.
    inflater.inflate(R.layout.module_player_banner_video_controller_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerBannerVideoControllerViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can report which view was absent.
    int id;
    // Any break skips the return below. Lookups run in field order, so the earliest missing id is
    // the one reported.
    missingId: {
      id = R.id.module_player_banner_progress_bar;
      // Null when no view under rootView has this id. A view of another class under it fails with
      // ClassCastException instead.
      ListVideoProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.module_player_cb_banner_video_volume;
      CheckBox volumeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (volumeCheckBox == null) {
        break missingId;
      }

      id = R.id.module_player_iv_banner_living_anim;
      ImageView livingAnim = ViewBindings.findChildViewById(rootView, id);
      if (livingAnim == null) {
        break missingId;
      }

      id = R.id.module_player_iv_loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.module_player_iv_water_mark;
      ImageView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      id = R.id.module_player_ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.module_player_tv_banner_living;
      TextView livingText = ViewBindings.findChildViewById(rootView, id);
      if (livingText == null) {
        break missingId;
      }

      id = R.id.module_player_tv_loading;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.module_player_view_banner_live_status;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their views.
      return new ModulePlayerBannerVideoControllerViewBinding(rootView, progressBar, volumeCheckBox,
          livingAnim, loadingIcon, waterMark, loadingLayout, livingText, loadingText, statusView);
    }
    // Example: if the progress view and volume box are found but the living animation image is
    // not, id holds module_player_iv_banner_living_anim. getResourceName expands it to the full
    // package:id/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
