/*
 * Exposes the four views of the vertical live custom layout as typed fields, filled in by bind.
 * inflate puts the layout's children directly into the given parent and binds that parent, so
 * getRoot is the caller's container. bind checks its ids in order and throws on the first missing
 * one, so a returned binding always has all four views.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.LiveContentView;
import zjol.com.cn.player.ui.widget.LiveVideoWidgetContainer;

public final class ModulePlayerVerticalLiveCustomViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LiveContentView contentView;

  @NonNull
  public final LiveVideoWidgetContainer widgetContainer;

  /**
   * Holds the stub object itself. Once the stub is inflated it leaves the hierarchy, so calling
   * bind again on the same root would fail at this lookup.
   */
  @NonNull
  public final ViewStub linkWidgetStub;

  @NonNull
  public final TextView tvWatchPeople;

  private ModulePlayerVerticalLiveCustomViewBinding(@NonNull View rootView,
      @NonNull LiveContentView contentView, @NonNull LiveVideoWidgetContainer widgetContainer,
      @NonNull ViewStub linkWidgetStub, @NonNull TextView tvWatchPeople) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.widgetContainer = widgetContainer;
    this.linkWidgetStub = linkWidgetStub;
    this.tvWatchPeople = tvWatchPeople;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerVerticalLiveCustomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids here do not mirror field names: content fills contentView and ll_right_container fills
      // widgetContainer.
      id = R.id.content;
      LiveContentView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ll_right_container;
      LiveVideoWidgetContainer widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      id = R.id.module_player_view_stub_link_widget;
      ViewStub linkWidgetStub = ViewBindings.findChildViewById(rootView, id);
      if (linkWidgetStub == null) {
        break missingId;
      }

      id = R.id.tv_watch_people;
      TextView tvWatchPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchPeople == null) {
        break missingId;
      }

      return new ModulePlayerVerticalLiveCustomViewBinding(rootView, contentView, widgetContainer,
          linkWidgetStub, tvWatchPeople);
    }
    // Reached only through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModulePlayerVerticalLiveCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the children are already inside parent when
    // bind searches it.
    inflater.inflate(R.layout.module_player_vertical_live_custom_view, parent);
    return bind(parent);
  }
}
