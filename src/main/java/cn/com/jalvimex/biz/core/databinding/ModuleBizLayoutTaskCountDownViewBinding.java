/*
 * Wraps a layout whose root view is itself an H5ActivityTaskCountDownView, so the binding holds no
 * children and exposes that one view twice: through getRoot and through the public
 * modulePlayerTaskCountDown field. Both inflate overloads pass the inflated root to bind, which
 * rejects null, casts the view to H5ActivityTaskCountDownView and builds the binding around it.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.ui.widget.H5ActivityTaskCountDownView;

/**
 * A view binding class for the single root layout file.
 */
public final class ModuleBizLayoutTaskCountDownViewBinding implements ViewBinding {
  @NonNull
  private final H5ActivityTaskCountDownView rootView;

  /**
   * Same object as rootView, because bind passes the one cast view for both constructor arguments.
   */
  @NonNull
  public final H5ActivityTaskCountDownView modulePlayerTaskCountDown;

  private ModuleBizLayoutTaskCountDownViewBinding(
      @NonNull H5ActivityTaskCountDownView rootView,
      @NonNull H5ActivityTaskCountDownView modulePlayerTaskCountDown) {
    this.rootView = rootView;
    this.modulePlayerTaskCountDown = modulePlayerTaskCountDown;
  }

  @Override
  @NonNull
  public H5ActivityTaskCountDownView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutTaskCountDownViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutTaskCountDownViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but
    // attachToRoot stays false and any attaching is done by addView below; a true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_layout_task_count_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutTaskCountDownViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException, not with the
    // NullPointerException above.
    H5ActivityTaskCountDownView modulePlayerTaskCountDown = (H5ActivityTaskCountDownView) rootView;

    return new ModuleBizLayoutTaskCountDownViewBinding((H5ActivityTaskCountDownView) rootView,
        modulePlayerTaskCountDown);
  }
}
