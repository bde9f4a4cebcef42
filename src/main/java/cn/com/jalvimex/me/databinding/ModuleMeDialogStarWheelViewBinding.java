/*
 * Binds module_me_dialog_star_wheel_view, a LinearLayout root with one WheelView, into a typed
 * object. inflate creates the tree, and bind resolves options1, returning the binding or throwing
 * when that view is absent.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

import com.selrovel.core.ui.widget.wheel.view.WheelView;

public final class ModuleMeDialogStarWheelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView option1Wheel;

  private ModuleMeDialogStarWheelViewBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView option1Wheel) {
    this.rootView = rootView;
    this.option1Wheel = option1Wheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeDialogStarWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeDialogStarWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_dialog_star_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeDialogStarWheelViewBinding bind(@NonNull View rootView) {
    // id keeps the first missing view's id for the error message.
    int id;
    missingId: {
      // options1 is the only required id, so the error path can only ever name this one resource.
      id = R.id.options1;
      WheelView option1Wheel = ViewBindings.findChildViewById(rootView, id);
      if (option1Wheel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ModuleMeDialogStarWheelViewBinding((LinearLayout) rootView, option1Wheel);
    }
    // Reaching this line means options1 was not found under rootView, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
