/*
 * Binds the AR widget layout, which is inflated straight into a caller-supplied parent rather than
 * into a root of its own. The parent therefore becomes the binding's root, and the only child
 * looked up is the AR TextView.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerArWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView arText;

  private ModulePlayerArWidgetBinding(@NonNull View rootView, @NonNull TextView arText) {
    this.rootView = rootView;
    this.arText = arText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerArWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with message "parent" before any inflation, since this layout
    // has no standalone form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. bind then runs on parent, so
    // getRoot returns the caller's view group and not a new view.
    inflater.inflate(R.layout.module_player_ar_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerArWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_ar;
      TextView arText = ViewBindings.findChildViewById(rootView, id);
      if (arText == null) {
        break missingId;
      }

      // No cast is applied, so any view that contains tv_ar can serve as the root.
      return new ModulePlayerArWidgetBinding(rootView, arText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
