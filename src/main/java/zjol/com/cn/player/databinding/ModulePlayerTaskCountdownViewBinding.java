/*
 * Binds the two duration text views of the task-countdown layout, which is inflated directly into
 * a caller-supplied parent. The parent itself becomes the binding's root, and bind searches it for
 * both text views by id. There is no overload that inflates without a parent.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import zjol.com.cn.player.R;

public final class ModulePlayerTaskCountdownViewBinding implements ViewBinding {
  /**
   * Holds whatever view was given to bind; through inflate, that is the parent passed in, not a
   * view created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView currentDuration;

  @NonNull
  public final TextView taskDuration;

  private ModulePlayerTaskCountdownViewBinding(@NonNull View rootView,
      @NonNull TextView currentDuration, @NonNull TextView taskDuration) {
    this.rootView = rootView;
    this.currentDuration = currentDuration;
    this.taskDuration = taskDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerTaskCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout is inflated straight into it and then used as the
    // root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so the binding searches
    // parent for the text views.
    inflater.inflate(R.layout.module_player_task_countdown_view, parent);
    // Binds parent rather than the inflated view, which is why getRoot returns the container.
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerTaskCountdownViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.module_player_tv_current_duration;
      TextView currentDuration = ViewBindings.findChildViewById(rootView, id);
      if (currentDuration == null) {
        break missingId;
      }

      id = R.id.module_player_tv_task_duration;
      TextView taskDuration = ViewBindings.findChildViewById(rootView, id);
      if (taskDuration == null) {
        break missingId;
      }

      return new ModulePlayerTaskCountdownViewBinding(rootView, currentDuration, taskDuration);
    }
    // Reports the missing view by its package:type/entry name, so a missing current-duration view
    // shows module_player_tv_current_duration in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
