/*
 * Inflates or binds the module_player_service_layout layout, whose root is itself the
 * ServiceFlexboxLayout. No child lookups take place, so bind only null-checks and casts the root.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.ServiceFlexboxLayout;

public final class ModulePlayerServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final ServiceFlexboxLayout rootView;

  /**
   * The same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final ServiceFlexboxLayout serviceLayout;

  private ModulePlayerServiceLayoutBinding(@NonNull ServiceFlexboxLayout rootView,
      @NonNull ServiceFlexboxLayout serviceLayout) {
    this.rootView = rootView;
    this.serviceLayout = serviceLayout;
  }

  @Override
  @NonNull
  public ServiceFlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_player_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerServiceLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail on null, so a null root is caught here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the service layout itself. A root of any other class throws
    // ClassCastException here.
    ServiceFlexboxLayout serviceLayout = (ServiceFlexboxLayout) rootView;

    // Both constructor arguments refer to the one root instance.
    return new ModulePlayerServiceLayoutBinding((ServiceFlexboxLayout) rootView, serviceLayout);
  }
}
