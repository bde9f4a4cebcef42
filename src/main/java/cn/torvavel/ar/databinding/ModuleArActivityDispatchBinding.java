/*
 * Wraps the root ConstraintLayout of the module_ar_activity_dispatch layout, which exposes no
 * child views; inflate creates the layout and bind wraps an existing root.
 */
package cn.torvavel.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.ar.R;

public final class ModuleArActivityDispatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModuleArActivityDispatchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleArActivityDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleArActivityDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout itself; attaching is done by hand, and a
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.module_ar_activity_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleArActivityDispatchBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, hence this check; a root that is not a
    // ConstraintLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleArActivityDispatchBinding((ConstraintLayout) rootView);
  }
}
