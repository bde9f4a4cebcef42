/*
 * Wraps a small layout of an ImageView and a TextView so callers get typed references instead of
 * repeated lookups. inflate adds the layout to a caller-supplied parent and then binds against
 * that parent, while bind can also run on any view that already holds both children. Either way, a
 * binding is returned only when both children are found.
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

import java.util.Objects;

import zjol.com.cn.player.R;

/**
 * Public API: ViewBinding for R.layout.module_player_buy_link_widget. Expose {@link #inflate} and {@link #bind(View)}.
 */
public final class ModulePlayerBuyLinkWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView link;

  private ModulePlayerBuyLinkWidgetBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView link) {
    this.rootView = rootView;
    this.icon = icon;
    this.link = link;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerBuyLinkWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would make the two-argument inflate skip attaching and leave bind nothing to
    // search, so it is rejected first.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.module_player_buy_link_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerBuyLinkWidgetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the failed one: if iv_icon is
      // found but tv_link is not, the message reports tv_link.
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      return new ModulePlayerBuyLinkWidgetBinding(rootView, icon, link);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
