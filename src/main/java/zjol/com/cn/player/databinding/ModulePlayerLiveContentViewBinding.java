/*
 * Binds the module_player_live_content_view layout to a caller-supplied parent and exposes its
 * LiveRecyclerView. inflate attaches the layout's views to that parent and then runs bind on the
 * same parent, so the parent becomes the binding's root.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.LiveRecyclerView;

public final class ModulePlayerLiveContentViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LiveRecyclerView recyclerView;

  private ModulePlayerLiveContentViewBinding(@NonNull View rootView,
      @NonNull LiveRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLiveContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent fails here with the
    // message "parent" rather than later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to that
    // parent, which is why bind is then run on parent.
    inflater.inflate(R.layout.module_player_live_content_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerLiveContentViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view and reports it below.
    int id;
    missingId: {
      id = R.id.recycler;
      LiveRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ModulePlayerLiveContentViewBinding(rootView, recyclerView);
    }
    // id still holds R.id.recycler, and getResourceName turns it into a package:type/entry name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
