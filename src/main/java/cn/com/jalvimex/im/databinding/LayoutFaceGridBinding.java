/*
 * Binds a layout whose root is itself the face GridView. No child lookup happens, so rootView and
 * faceGrid refer to the same object. bind only checks for null and casts.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.im.R;

public final class LayoutFaceGridBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView faceGrid;

  private LayoutFaceGridBinding(@NonNull GridView rootView, @NonNull GridView faceGrid) {
    this.rootView = rootView;
    this.faceGrid = faceGrid;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaceGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaceGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_face_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaceGridBinding bind(@NonNull View rootView) {
    // With no id lookup there is no resource name to report, so the null check names the parameter
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the grid itself. A root that is not a GridView throws ClassCastException at this
    // cast.
    GridView faceGrid = (GridView) rootView;

    return new LayoutFaceGridBinding((GridView) rootView, faceGrid);
  }
}
