/*
 * Binds the module_ar_layout_non_support layout, a FrameLayout root with one required text view;
 * inflate creates the layout and bind checks for that child, throwing NullPointerException with
 * its resource name if absent.
 */
package cn.torvavel.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torvavel.ar.R;

public final class ModuleArLayoutNonSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by bind below the root; non-null once the binding exists.
   */
  @NonNull
  public final TextView notAvailableTip;

  private ModuleArLayoutNonSupportBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notAvailableTip) {
    this.rootView = rootView;
    this.notAvailableTip = notAvailableTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleArLayoutNonSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleArLayoutNonSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned; it is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_ar_layout_non_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleArLayoutNonSupportBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, its ID is reported.
    int id;
    missingId: {
      id = R.id.not_available_tip;
      TextView notAvailableTip = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableTip == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ModuleArLayoutNonSupportBinding((FrameLayout) rootView, notAvailableTip);
    }
    // Reached only when the lookup failed, with id still set to not_available_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
