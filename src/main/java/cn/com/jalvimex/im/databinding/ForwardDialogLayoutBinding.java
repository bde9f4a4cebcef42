/*
 * Binds the forward_dialog_layout, exposing its cancel, merge and one-by-one buttons as typed
 * fields. bind resolves the three buttons in a fixed order and builds the holder only when all of
 * them are found. The inflate overloads just produce a root, pass it to bind, and attach it to a
 * parent afterwards when asked.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class ForwardDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelAction;

  @NonNull
  public final Button mergeButton;

  @NonNull
  public final Button oneByOneButton;

  private ForwardDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancelAction,
      @NonNull Button mergeButton, @NonNull Button oneByOneButton) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.mergeButton = mergeButton;
    this.oneByOneButton = oneByOneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns this layout's root and not parent.
    View root = inflater.inflate(R.layout.forward_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    // Lookups run in the order cancel_action, forward_merge, forward_one_by_one and stop at the
    // first null. If the merge button is missing, the one-by-one button is never searched, and the
    // error names forward_merge even when both are absent.
    missingId: {
      id = R.id.cancel_action;
      Button cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.forward_merge;
      Button mergeButton = ViewBindings.findChildViewById(rootView, id);
      if (mergeButton == null) {
        break missingId;
      }

      id = R.id.forward_one_by_one;
      Button oneByOneButton = ViewBindings.findChildViewById(rootView, id);
      if (oneByOneButton == null) {
        break missingId;
      }

      return new ForwardDialogLayoutBinding((LinearLayout) rootView, cancelAction, mergeButton,
          oneByOneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every public field non-null once a binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
