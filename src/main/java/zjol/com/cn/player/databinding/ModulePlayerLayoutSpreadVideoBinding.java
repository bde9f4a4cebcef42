/*
 * Binds the spread video layout, whose LinearLayout root is the only reference kept. No child
 * views are resolved, so bind cannot fail on a missing id. bind only rejects a null root and casts
 * it, and getRoot returns that same view.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.player.R;

public final class ModulePlayerLayoutSpreadVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ModulePlayerLayoutSpreadVideoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLayoutSpreadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerLayoutSpreadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the LinearLayout root. The parent only
    // supplies layout params until the optional attach below.
    View root = inflater.inflate(R.layout.module_player_layout_spread_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerLayoutSpreadVideoBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ModulePlayerLayoutSpreadVideoBinding((LinearLayout) rootView);
  }
}
