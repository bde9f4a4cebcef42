/*
 * Binds the views of the module_me_dialog_encourage_unlock layout, a ConstraintLayout root holding
 * three ImageViews, into one typed object. Both inflate overloads create the view tree and hand it
 * to bind. Bind looks up each child by id. Only bind calls the private constructor, so every
 * instance holds all three views.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeDialogEncourageUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView goDetailImage;

  @NonNull
  public final ImageView picImage;

  private ModuleMeDialogEncourageUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView goDetailImage,
      @NonNull ImageView picImage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.goDetailImage = goDetailImage;
    this.picImage = picImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeDialogEncourageUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeDialogEncourageUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it
    // without attaching the root. Attaching happens in the next step, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_me_dialog_encourage_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeDialogEncourageUnlockBinding bind(@NonNull View rootView) {
    // id keeps the first missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.module_me_encourage_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.module_me_encourage_go_detail;
      ImageView goDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (goDetailImage == null) {
        break missingId;
      }

      id = R.id.module_me_encourage_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ModuleMeDialogEncourageUnlockBinding((ConstraintLayout) rootView, closeImage,
          goDetailImage, picImage);
    }
    // Example: if the close image is found but go-detail is missing, id still holds
    // module_me_encourage_go_detail, so the message names that resource and the pic lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
