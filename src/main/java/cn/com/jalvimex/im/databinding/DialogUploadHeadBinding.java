/*
 * Binds a dialog layout offering camera, gallery and cancel choices plus a title and a hint, all
 * TextViews under a ConstraintLayout root. inflate builds the tree and delegates to bind. bind
 * resolves the five children in field order and constructs the binding only when each one is
 * present; otherwise the shared id variable names the first missing view in the exception.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class DialogUploadHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cameraButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView galleryButton;

  /**
   * hintText comes from textView3 and titleText from textView33. The deleting-chat-history binding
   * uses the same two ids and calls them labelOne and labelTwo, and each lookup is confined to its
   * own root.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  private DialogUploadHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cameraButton, @NonNull TextView cancelButton,
      @NonNull TextView galleryButton, @NonNull TextView hintText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.cancelButton = cancelButton;
    this.galleryButton = galleryButton;
    this.hintText = hintText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built; attachToRoot false makes the
    // inflater return the dialog root itself.
    View root = inflater.inflate(R.layout.dialog_upload_head, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadHeadBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Checks run camera, cancel, gallery, textView3, textView33. A root missing both gallery and
      // textView33 reports only gallery, since the block exits at the first null.
      id = R.id.camera;
      TextView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.gallery;
      TextView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new DialogUploadHeadBinding((ConstraintLayout) rootView, cameraButton, cancelButton,
          galleryButton, hintText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
