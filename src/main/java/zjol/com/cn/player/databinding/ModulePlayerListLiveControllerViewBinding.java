/*
 * Binds six required child views of the list live controller layout. Unlike bindings with their
 * own root, this layout is inflated straight into a caller-supplied parent, and bind then runs on
 * that parent. As a result, getRoot returns the parent itself. bind looks up the ids in a fixed
 * order and stops at the first one that is absent.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerListLiveControllerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivStatePlay;

  @NonNull
  public final LinearLayout llBuffering;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final TextView liveStatusText;

  @NonNull
  public final View viewBg;

  private ModulePlayerListLiveControllerViewBinding(@NonNull View rootView,
      @NonNull ImageView ivStatePlay, @NonNull LinearLayout llBuffering,
      @NonNull LinearLayout llError, @NonNull ImageView loadingView,
      @NonNull TextView liveStatusText, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivStatePlay = ivStatePlay;
    this.llBuffering = llBuffering;
    this.llError = llError;
    this.loadingView = loadingView;
    this.liveStatusText = liveStatusText;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerListLiveControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's content goes directly into it. There is no
    // separate root to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated content to parent.
    // bind then searches parent for the required ids.
    inflater.inflate(R.layout.module_player_list_live_controller_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerListLiveControllerViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break out of the labeled block leaves it holding the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.iv_state_play;
      ImageView ivStatePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivStatePlay == null) {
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

      id = R.id.module_player_tv_live_status;
      TextView liveStatusText = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ModulePlayerListLiveControllerViewBinding(rootView, ivStatePlay, llBuffering,
          llError, loadingView, liveStatusText, viewBg);
    }
    // For example, if iv_state_play is found but ll_buffering is not, the break leaves id as
    // R.id.ll_buffering. The message then ends with the resource name for id/ll_buffering, and the
    // ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
