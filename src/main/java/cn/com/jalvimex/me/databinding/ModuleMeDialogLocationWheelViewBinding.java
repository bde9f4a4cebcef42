/*
 * Binds the views of module_me_dialog_location_wheel_view, a LinearLayout root with two
 * WheelViews, into one typed object. inflate creates the tree and passes it to bind. Bind finds
 * options1, then options2, and builds the binding only when both exist; otherwise it throws with
 * the missing id's name.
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

public final class ModuleMeDialogLocationWheelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView option1Wheel;

  @NonNull
  public final WheelView option2Wheel;

  private ModuleMeDialogLocationWheelViewBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView option1Wheel, @NonNull WheelView option2Wheel) {
    this.rootView = rootView;
    this.option1Wheel = option1Wheel;
    this.option2Wheel = option2Wheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeDialogLocationWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeDialogLocationWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_dialog_location_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeDialogLocationWheelViewBinding bind(@NonNull View rootView) {
    // id keeps the first missing view's id for the error message.
    int id;
    missingId: {
      // The lookup is scoped to this root's view tree, so the generic ids options1 and options2
      // can be reused by other layouts without clashing.
      id = R.id.options1;
      WheelView option1Wheel = ViewBindings.findChildViewById(rootView, id);
      if (option1Wheel == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView option2Wheel = ViewBindings.findChildViewById(rootView, id);
      if (option2Wheel == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root class makes this cast throw
      // ClassCastException.
      return new ModuleMeDialogLocationWheelViewBinding((LinearLayout) rootView, option1Wheel,
          option2Wheel);
    }
    // Example: if options1 is present and options2 is absent, id equals R.id.options2 here and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
