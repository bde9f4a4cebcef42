/*
 * Wraps the sticker widget container layout, whose root view is itself a StickerWidgetContainer
 * with no child lookups. Both inflate overloads end in bind, which casts the root and stores the
 * same object twice: once as rootView for getRoot and once as the public stickerWidgetContainer
 * field.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.StickerWidgetContainer;

public final class ModulePlayerLayoutStickerWidgetContainerBinding implements ViewBinding {
  @NonNull
  private final StickerWidgetContainer rootView;

  @NonNull
  public final StickerWidgetContainer stickerWidgetContainer;

  private ModulePlayerLayoutStickerWidgetContainerBinding(
      @NonNull StickerWidgetContainer rootView,
      @NonNull StickerWidgetContainer stickerWidgetContainer) {
    this.rootView = rootView;
    this.stickerWidgetContainer = stickerWidgetContainer;
  }

  @Override
  @NonNull
  public StickerWidgetContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLayoutStickerWidgetContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerLayoutStickerWidgetContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply the root's layout parameters, because attachToRoot is
    // false here. Adding the view is left to the next lines. If attachToParent is true while
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.module_player_layout_sticker_widget_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerLayoutStickerWidgetContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    StickerWidgetContainer stickerWidgetContainer = (StickerWidgetContainer) rootView;

    return new ModulePlayerLayoutStickerWidgetContainerBinding((StickerWidgetContainer) rootView,
        stickerWidgetContainer);
  }
}
