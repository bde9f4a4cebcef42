/*
 * Binds a dialog layout whose LinearLayout root holds three TextView children, exposing each as a
 * final field. The inflate overloads load the layout and pass its root to bind. bind can also be
 * used on a root inflated elsewhere, and it checks each id before any instance is made.
 */
package zjol.com.cn.fashion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.fashion.R;

public final class ModuleFashionDialogPictureChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView galleryButton;

  @NonNull
  public final TextView shotButton;

  /**
   * This constructor is private, so it is reached only from bind, once all three lookups have
   * returned views.
   */
  private ModuleFashionDialogPictureChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView galleryButton,
      @NonNull TextView shotButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.galleryButton = galleryButton;
    this.shotButton = shotButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This narrows ViewBinding's View return type to LinearLayout, so callers can use
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static ModuleFashionDialogPictureChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionDialogPictureChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from that
    // parent. The addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_fashion_dialog_picture_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionDialogPictureChoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    // The ids are checked in the order btn_cancel, btn_gallery, btn_shot. If the last two are
    // missing, the exception names btn_gallery.
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      TextView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.btn_shot;
      TextView shotButton = ViewBindings.findChildViewById(rootView, id);
      if (shotButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after all three
      // children have already been found.
      return new ModuleFashionDialogPictureChoiceBinding((LinearLayout) rootView, cancelButton,
          galleryButton, shotButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
