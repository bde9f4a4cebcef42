/*
 * Binds a layout whose root view is itself an ARWidgetContainer; no child views are looked up.
 * bind checks the root for null, casts it, and stores that same object as both the private root
 * and the public moduleLivePlayerArViewContainer. As a result, getRoot and that field always
 * return one and the same instance.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.ARWidgetContainer;

public final class ModulePlayerLayoutArWidgetContainerBinding implements ViewBinding {
  @NonNull
  private final ARWidgetContainer rootView;

  /**
   * Refers to the same object as rootView, not to a child inside it.
   */
  @NonNull
  public final ARWidgetContainer moduleLivePlayerArViewContainer;

  private ModulePlayerLayoutArWidgetContainerBinding(@NonNull ARWidgetContainer rootView,
      @NonNull ARWidgetContainer moduleLivePlayerArViewContainer) {
    this.rootView = rootView;
    this.moduleLivePlayerArViewContainer = moduleLivePlayerArViewContainer;
  }

  @Override
  @NonNull
  public ARWidgetContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLayoutArWidgetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerLayoutArWidgetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the container itself, which bind requires.
    // When attachToParent is true, it is added to the parent afterwards.
    View root = inflater.inflate(R.layout.module_player_layout_ar_widget_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerLayoutArWidgetContainerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are both null. Here it throws NullPointerException with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not an ARWidgetContainer.
    ARWidgetContainer moduleLivePlayerArViewContainer = (ARWidgetContainer) rootView;

    return new ModulePlayerLayoutArWidgetContainerBinding((ARWidgetContainer) rootView,
        moduleLivePlayerArViewContainer);
  }
}
