/*
 * Binds the short-video custom view layout, inflated into a required parent that then serves as
 * the binding's root. bind finds the right-side widget container, a shadow barrier, a shadow view
 * and a content ViewStub, in that order. It throws with the first missing ID. The barrier and
 * shadow view use the same IDs as in ModulePlayerShortNewsHolderBinding, while the container and
 * stub IDs differ.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.VideoWidgetContainer;

public final class ModulePlayerShortVideoCustomViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VideoWidgetContainer rightContainer;

  @NonNull
  public final Barrier shadowBarrier;

  @NonNull
  public final View viewShadow;

  /**
   * Still a placeholder when bound. Inflating it swaps it for its content in the tree, while this
   * field keeps the stub reference.
   */
  @NonNull
  public final ViewStub contentStub;

  private ModulePlayerShortVideoCustomViewBinding(@NonNull View rootView,
      @NonNull VideoWidgetContainer rightContainer, @NonNull Barrier shadowBarrier,
      @NonNull View viewShadow, @NonNull ViewStub contentStub) {
    this.rootView = rootView;
    this.rightContainer = rightContainer;
    this.shadowBarrier = shadowBarrier;
    this.viewShadow = viewShadow;
    this.contentStub = contentStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerShortVideoCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated views directly under parent. bind then searches parent, which is also what
    // getRoot returns.
    inflater.inflate(R.layout.module_player_short_video_custom_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerShortVideoCustomViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // The order here decides which ID the error names when more than one view is missing.
    missingId: {
      id = R.id.ll_right_container;
      VideoWidgetContainer rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.module_player_barrier_shadow;
      Barrier shadowBarrier = ViewBindings.findChildViewById(rootView, id);
      if (shadowBarrier == null) {
        break missingId;
      }

      id = R.id.module_player_view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.view_stub_content;
      ViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
      if (contentStub == null) {
        break missingId;
      }

      return new ModulePlayerShortVideoCustomViewBinding(rootView, rightContainer, shadowBarrier,
          viewShadow, contentStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
