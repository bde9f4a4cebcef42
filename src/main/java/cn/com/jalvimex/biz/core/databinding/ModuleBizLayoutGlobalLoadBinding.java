/*
 * Binds the global loading layout, whose FrameLayout root holds a LoadingLogoView, an ImageView, a
 * ConstraintLayout container, a helper FrameLayout and a ViewStub for the failed state. inflate
 * creates the tree and bind resolves all five children by id, failing on the first absent one. The
 * ViewStub is stored as found, and nothing in this class inflates it.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

import com.selrovel.core.ui.widget.LoadingLogoView;

public final class ModuleBizLayoutGlobalLoadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingLogoView animationLoading;

  @NonNull
  public final FrameLayout fitSysHelper;

  @NonNull
  public final ImageView imageLoading;

  @NonNull
  public final ConstraintLayout layoutLoading;

  /**
   * Inflating a ViewStub replaces it in its parent, so after that this reference no longer points
   * into the visible tree.
   */
  @NonNull
  public final ViewStub viewStubFailed;

  /**
   * Only bind calls this, after all five children are found.
   */
  private ModuleBizLayoutGlobalLoadBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingLogoView animationLoading, @NonNull FrameLayout fitSysHelper,
      @NonNull ImageView imageLoading, @NonNull ConstraintLayout layoutLoading,
      @NonNull ViewStub viewStubFailed) {
    this.rootView = rootView;
    this.animationLoading = animationLoading;
    this.fitSysHelper = fitSysHelper;
    this.imageLoading = imageLoading;
    this.layoutLoading = layoutLoading;
    this.viewStubFailed = viewStubFailed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutGlobalLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutGlobalLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams and attach is always false here; a true attachToParent
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.module_biz_layout_global_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutGlobalLoadBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // Lookups run as animation_loading, fit_sys_helper, image_loading, layout_loading,
    // view_stub_failed; the error names whichever absent id comes first in that list.
    missingId: {
      id = R.id.animation_loading;
      LoadingLogoView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.fit_sys_helper;
      FrameLayout fitSysHelper = ViewBindings.findChildViewById(rootView, id);
      if (fitSysHelper == null) {
        break missingId;
      }

      id = R.id.image_loading;
      ImageView imageLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageLoading == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      ConstraintLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.view_stub_failed;
      ViewStub viewStubFailed = ViewBindings.findChildViewById(rootView, id);
      if (viewStubFailed == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ModuleBizLayoutGlobalLoadBinding((FrameLayout) rootView, animationLoading,
          fitSysHelper, imageLoading, layoutLoading, viewStubFailed);
    }
    // Reached only by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
