/*
 * Binds the sticker widget: an icon ImageView and a sticker TextView inflated into a required
 * parent, which then becomes the binding's root. bind checks icon first, then sticker, and throws
 * naming the first missing ID.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerStickerWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView sticker;

  private ModulePlayerStickerWidgetBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView sticker) {
    this.rootView = rootView;
    this.icon = icon;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerStickerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, because the views must be attached to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.module_player_sticker_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerStickerWidgetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_sticker;
      TextView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. rootView is stored uncast, so any View type may
      // serve as the root.
      return new ModulePlayerStickerWidgetBinding(rootView, icon, sticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
