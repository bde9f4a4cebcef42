/*
 * Binds the advertise dialog layout: a ConstraintLayout root, an ad image, and a close area made
 * of a container, an icon, a text and a divider. Both inflate overloads end in bind. bind fetches
 * each child by id in turn, reuses the root as contentLayout and throws a NullPointerException
 * naming the first id it cannot find.
 */
package zjol.com.cn.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.launcher.R;

public final class ModuleLauncherDialogAdvertiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout closeContainer;

  /**
   * Refers to the same view as the root; it is not a separately looked-up child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final View dividerView;

  private ModuleLauncherDialogAdvertiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout closeContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView adImage, @NonNull ImageView closeImage, @NonNull TextView closeText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.closeContainer = closeContainer;
    this.contentLayout = contentLayout;
    this.adImage = adImage;
    this.closeImage = closeImage;
    this.closeText = closeText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLauncherDialogAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLauncherDialogAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // needs; a supplied parent only shapes its layout params.
    View root = inflater.inflate(R.layout.module_launcher_dialog_advertise, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLauncherDialogAdvertiseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.module_launcher_cl_close;
      // The close container is resolved before the root is cast, so a layout missing it reports
      // this id even if the root has the wrong type.
      ConstraintLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a ConstraintLayout throws ClassCastException
      // here, once the close container has been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.module_launcher_iv_ad;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.module_launcher_iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.module_launcher_tv_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.module_launcher_view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView and contentLayout reach the
      // constructor as the same object.
      return new ModuleLauncherDialogAdvertiseBinding((ConstraintLayout) rootView, closeContainer,
          contentLayout, adImage, closeImage, closeText, dividerView);
    }
    // The name comes from the id of the failed lookup; for example, a missing divider gives a
    // message ending in the divider's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
