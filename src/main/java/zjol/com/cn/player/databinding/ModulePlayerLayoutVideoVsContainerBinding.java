/*
 * Wraps the video VS container layout, whose root view is a VSWidgetContainer. The inflate
 * overloads pass the new root to bind. bind rejects null, casts the root, and exposes that one
 * object through getRoot and through vsWidgetContainer.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.VSWidgetContainer;

public final class ModulePlayerLayoutVideoVsContainerBinding implements ViewBinding {
  @NonNull
  private final VSWidgetContainer rootView;

  @NonNull
  public final VSWidgetContainer vsWidgetContainer;

  private ModulePlayerLayoutVideoVsContainerBinding(@NonNull VSWidgetContainer rootView,
      @NonNull VSWidgetContainer vsWidgetContainer) {
    this.rootView = rootView;
    this.vsWidgetContainer = vsWidgetContainer;
  }

  @Override
  @NonNull
  public VSWidgetContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLayoutVideoVsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerLayoutVideoVsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the parent only shapes the layout parameters. The optional
    // addView below does the attaching, and it throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_player_layout_video_vs_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerLayoutVideoVsContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a VSWidgetContainer, this throws ClassCastException.
    VSWidgetContainer vsWidgetContainer = (VSWidgetContainer) rootView;

    return new ModulePlayerLayoutVideoVsContainerBinding((VSWidgetContainer) rootView,
        vsWidgetContainer);
  }
}
