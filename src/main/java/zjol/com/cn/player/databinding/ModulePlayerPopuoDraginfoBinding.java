/*
 * Inflates or binds the module_player_popuo_draginfo layout, with a ConstraintLayout root, and
 * exposes a SeekBar and three TextViews. The inflate overloads inflate the layout unattached,
 * optionally add it to a parent, and delegate to bind. bind looks up the four children in a fixed
 * order, throws on the first missing one, and casts the root to ConstraintLayout when building the
 * binding.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerPopuoDraginfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final TextView dividerText;

  @NonNull
  public final TextView dragDurationText;

  @NonNull
  public final TextView dragProgressText;

  private ModulePlayerPopuoDraginfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar progressSeekBar, @NonNull TextView dividerText,
      @NonNull TextView dragDurationText, @NonNull TextView dragProgressText) {
    this.rootView = rootView;
    this.progressSeekBar = progressSeekBar;
    this.dividerText = dividerText;
    this.dragDurationText = dragDurationText;
    this.dragProgressText = dragProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerPopuoDraginfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerPopuoDraginfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. Attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.module_player_popuo_draginfo, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerPopuoDraginfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view and reports it below.
    int id;
    // Every lookup first stores its id, so a null result breaks out with id naming that view for
    // the error below.
    missingId: {
      id = R.id.module_player_seek_bar_progress;
      SeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.module_player_tv_divider;
      TextView dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.tv_drag_duration;
      TextView dragDurationText = ViewBindings.findChildViewById(rootView, id);
      if (dragDurationText == null) {
        break missingId;
      }

      id = R.id.tv_drag_progress;
      TextView dragProgressText = ViewBindings.findChildViewById(rootView, id);
      if (dragProgressText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ModulePlayerPopuoDraginfoBinding((ConstraintLayout) rootView, progressSeekBar,
          dividerText, dragDurationText, dragProgressText);
    }
    // For example, if tv_drag_duration is absent, the seek bar and divider lookups have already
    // succeeded, and the message names R.id.tv_drag_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
