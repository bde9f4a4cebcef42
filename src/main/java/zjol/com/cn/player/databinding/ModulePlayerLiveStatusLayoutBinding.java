/*
 * Binds the module_player_live_status_layout layout to a caller-supplied parent and exposes two
 * LinearLayouts and three TextViews from it. inflate attaches the layout's views to the parent,
 * then hands that parent to bind, so the parent becomes the binding's root. bind checks each
 * required id in a fixed order and fails fast on the first absent view, naming it in a
 * NullPointerException.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerLiveStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout appointmentLayout;

  @NonNull
  public final LinearLayout liveNoticeLayout;

  @NonNull
  public final TextView appointmentText;

  @NonNull
  public final TextView playbackText;

  @NonNull
  public final TextView previewStatusText;

  private ModulePlayerLiveStatusLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout appointmentLayout, @NonNull LinearLayout liveNoticeLayout,
      @NonNull TextView appointmentText, @NonNull TextView playbackText,
      @NonNull TextView previewStatusText) {
    this.rootView = rootView;
    this.appointmentLayout = appointmentLayout;
    this.liveNoticeLayout = liveNoticeLayout;
    this.appointmentText = appointmentText;
    this.playbackText = playbackText;
    this.previewStatusText = previewStatusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLiveStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not reject null at runtime, so this explicit check gives a named
    // failure.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a parent is given, the inflated views are added to it, and bind must search under
    // parent rather than under a separate root.
    inflater.inflate(R.layout.module_player_live_status_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerLiveStatusLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view and reports it below.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id
    // identifies exactly that view.
    missingId: {
      id = R.id.ll_appointment;
      LinearLayout appointmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentLayout == null) {
        break missingId;
      }

      id = R.id.ll_live_notice;
      LinearLayout liveNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveNoticeLayout == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView appointmentText = ViewBindings.findChildViewById(rootView, id);
      if (appointmentText == null) {
        break missingId;
      }

      id = R.id.tv_playback;
      TextView playbackText = ViewBindings.findChildViewById(rootView, id);
      if (playbackText == null) {
        break missingId;
      }

      // The last lookup. Passing it means all five required views exist under the root.
      id = R.id.tv_preview_status;
      TextView previewStatusText = ViewBindings.findChildViewById(rootView, id);
      if (previewStatusText == null) {
        break missingId;
      }

      // The parent passed to inflate, or any view given to bind, is stored as the root without a
      // cast, since the root is typed as a plain View.
      return new ModulePlayerLiveStatusLayoutBinding(rootView, appointmentLayout, liveNoticeLayout,
          appointmentText, playbackText, previewStatusText);
    }
    // For example, if R.id.tv_playback is not found, the three earlier lookups have succeeded, and
    // the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
