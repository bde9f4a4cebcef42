/*
 * Binds a layout whose views are inflated straight into a given parent, so the parent itself
 * becomes the binding's root. inflate adds the layout's children to parent, because the
 * two-argument inflate with a non-null root attaches, and then binds that parent. bind requires
 * two ImageViews in order and throws a NullPointerException naming the first id it cannot find.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import zjol.com.cn.player.R;

public final class ModulePlayerWidgetFocusViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivFocused;

  @NonNull
  public final ImageView ivNotFocus;

  private ModulePlayerWidgetFocusViewBinding(@NonNull View rootView, @NonNull ImageView ivFocused,
      @NonNull ImageView ivNotFocus) {
    this.rootView = rootView;
    this.ivFocused = ivFocused;
    this.ivNotFocus = ivNotFocus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerWidgetFocusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the children go directly into it and it becomes the root; a
    // null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.module_player_widget_focus_view, parent);
    // Binds the parent rather than the value from inflate, since the layout's views now live
    // directly under parent.
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerWidgetFocusViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_focused;
      ImageView ivFocused = ViewBindings.findChildViewById(rootView, id);
      if (ivFocused == null) {
        break missingId;
      }

      id = R.id.iv_not_focus;
      ImageView ivNotFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivNotFocus == null) {
        break missingId;
      }

      return new ModulePlayerWidgetFocusViewBinding(rootView, ivFocused, ivNotFocus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
