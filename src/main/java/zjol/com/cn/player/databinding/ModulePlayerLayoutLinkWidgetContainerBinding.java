/*
 * Binds a layout whose root view is itself a LinkWidgetContainer; no child views are looked up.
 * bind rejects a null root, casts it, and stores the same object as both the private root and the
 * public moduleLinkWidgetContainer. As a result, getRoot and that field always return one
 * instance.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.LinkWidgetContainer;

public final class ModulePlayerLayoutLinkWidgetContainerBinding implements ViewBinding {
  @NonNull
  private final LinkWidgetContainer rootView;

  /**
   * Holds the same object as rootView rather than a child view.
   */
  @NonNull
  public final LinkWidgetContainer moduleLinkWidgetContainer;

  private ModulePlayerLayoutLinkWidgetContainerBinding(@NonNull LinkWidgetContainer rootView,
      @NonNull LinkWidgetContainer moduleLinkWidgetContainer) {
    this.rootView = rootView;
    this.moduleLinkWidgetContainer = moduleLinkWidgetContainer;
  }

  @Override
  @NonNull
  public LinkWidgetContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLayoutLinkWidgetContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerLayoutLinkWidgetContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the container itself, which bind needs.
    // Attaching, when requested, happens afterwards.
    View root = inflater.inflate(R.layout.module_player_layout_link_widget_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerLayoutLinkWidgetContainerBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding with two null fields. This check throws
    // NullPointerException with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a LinkWidgetContainer.
    LinkWidgetContainer moduleLinkWidgetContainer = (LinkWidgetContainer) rootView;

    return new ModulePlayerLayoutLinkWidgetContainerBinding((LinkWidgetContainer) rootView,
        moduleLinkWidgetContainer);
  }
}
