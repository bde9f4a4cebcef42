/*
 * Binds nine required child views of the list video controller layout, including a
 * ListVideoProgressView progress bar. The layout is inflated directly into the caller's parent,
 * and bind runs on that parent, so getRoot returns the parent. Lookups run in a fixed order. The
 * first id that cannot be found ends binding with a NullPointerException naming that id, and no
 * partially filled binding is ever returned.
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

public final class ModulePlayerListVideoControllerViewBinding implements ViewBinding {
  /**
   * This holds the parent passed to inflate, or whatever view was given to bind. It is not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox volumeCheckBox;

  @NonNull
  public final ImageView livingAnimView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ImageView waterMarkImage;

  @NonNull
  public final ListVideoProgressView progressBar;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout videoStatusLayout;

  @NonNull
  public final TextView livingText;

  @NonNull
  public final TextView loadingText;

  private ModulePlayerListVideoControllerViewBinding(@NonNull View rootView,
      @NonNull CheckBox volumeCheckBox, @NonNull ImageView livingAnimView,
      @NonNull ImageView loadingImage, @NonNull ImageView waterMarkImage,
      @NonNull ListVideoProgressView progressBar, @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout videoStatusLayout, @NonNull TextView livingText,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.volumeCheckBox = volumeCheckBox;
    this.livingAnimView = livingAnimView;
    this.loadingImage = loadingImage;
    this.waterMarkImage = waterMarkImage;
    this.progressBar = progressBar;
    this.loadingLayout = loadingLayout;
    this.videoStatusLayout = videoStatusLayout;
    this.livingText = livingText;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerListVideoControllerViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's content is placed straight into parent, so binding cannot work without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. The search for the
    // ids happens on parent afterward.
    inflater.inflate(R.layout.module_player_list_video_controller_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerListVideoControllerViewBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first. A null result breaks out of the labeled block with id still
    // naming the missing view, and the lines after the block turn it into the error message.
    int id;
    missingId: {
      id = R.id.module_player_cb_list_video_volume;
      CheckBox volumeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (volumeCheckBox == null) {
        break missingId;
      }

      id = R.id.module_player_iv_living_anim;
      ImageView livingAnimView = ViewBindings.findChildViewById(rootView, id);
      if (livingAnimView == null) {
        break missingId;
      }

      id = R.id.module_player_iv_loading;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.module_player_iv_water_mark;
      ImageView waterMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkImage == null) {
        break missingId;
      }

      id = R.id.module_player_list_progress_bar;
      // The generic lookup is cast to ListVideoProgressView at this assignment. A view with this
      // id but of another type throws ClassCastException rather than the missing-view error.
      ListVideoProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.module_player_ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.module_player_ll_video_status;
      LinearLayout videoStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusLayout == null) {
        break missingId;
      }

      id = R.id.module_player_tv_living;
      TextView livingText = ViewBindings.findChildViewById(rootView, id);
      if (livingText == null) {
        break missingId;
      }

      id = R.id.module_player_tv_loading;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned non-null views.
      return new ModulePlayerListVideoControllerViewBinding(rootView, volumeCheckBox, livingAnimView,
          loadingImage, waterMarkImage, progressBar, loadingLayout, videoStatusLayout, livingText,
          loadingText);
    }
    // For example, if the volume checkbox and the living animation view are found but
    // module_player_iv_loading is not, id still equals R.id.module_player_iv_loading. The
    // exception message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
