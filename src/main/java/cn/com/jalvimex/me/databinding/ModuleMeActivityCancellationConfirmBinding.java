/*
 * Binds the cancellation-confirm layout. Both inflate overloads end in bind, which looks up the
 * button, image and text by id and stores them in final fields of a new instance. The constructor
 * is private and is reached only after every lookup succeeds, so a caller holding an instance can
 * use each field without null checks.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

/**
 * View binding for {@code R.layout.module_me_activity_cancellation_confirm}.
 * The root {@link androidx.constraintlayout.widget.ConstraintLayout} is returned by {@link #getRoot()}.
 */
public final class ModuleMeActivityCancellationConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmCancellation;

  /**
   * Filled from the view with id iv, so this field's name does not follow its id.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private ModuleMeActivityCancellationConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmCancellation, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnConfirmCancellation = btnConfirmCancellation;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityCancellationConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so placing the returned root is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityCancellationConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, and parent only supplies layout parameters.
    // Attaching happens below only when asked, so a true flag with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_me_activity_cancellation_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityCancellationConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm_cancellation;
      Button btnConfirmCancellation = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCancellation == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, so any other root type throws ClassCastException
      // even when all three children exist.
      return new ModuleMeActivityCancellationConfirmBinding((ConstraintLayout) rootView,
          btnConfirmCancellation, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
