/*
 * Binds the short-video progress area: a LineProgressBar, a CustomViewFlipper and a standard
 * ProgressBar, all inflated into a required parent that becomes the binding's root. bind resolves
 * them by ID in that order and throws on the first absent one.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.LineProgressBar;

import com.selrovel.core.ui.widget.CustomViewFlipper;

import zjol.com.cn.player.R;

public final class ModulePlayerShortVideoProgressViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LineProgressBar bufferView;

  @NonNull
  public final CustomViewFlipper viewFlipper;

  @NonNull
  public final ProgressBar progressBar;

  private ModulePlayerShortVideoProgressViewBinding(@NonNull View rootView,
      @NonNull LineProgressBar bufferView, @NonNull CustomViewFlipper viewFlipper,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bufferView = bufferView;
    this.viewFlipper = viewFlipper;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerShortVideoProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, because the views must be attached to it and
    // bind searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.module_player_short_video_progress_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerShortVideoProgressViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.buffer_view;
      LineProgressBar bufferView = ViewBindings.findChildViewById(rootView, id);
      if (bufferView == null) {
        break missingId;
      }

      // This flipper ID is also used by ModulePlayerShortNewsHolderBinding. Each binding resolves
      // it only within the tree it is given.
      id = R.id.module_player_view_flipper;
      CustomViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is kept as given, with no cast, so the root may be any View containing the three
      // IDs.
      return new ModulePlayerShortVideoProgressViewBinding(rootView, bufferView, viewFlipper,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
