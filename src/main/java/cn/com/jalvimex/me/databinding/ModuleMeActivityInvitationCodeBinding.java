/*
 * Binds the invitation-code layout: a FrameLayout root holding an edit field, three buttons, an
 * image and two LinearLayout containers. containerInput and containerSuccess are both required, so
 * the layout must hold both areas at once; showing one or the other is up to the caller. bind
 * finds all seven children by id and throws a NullPointerException with the missing resource name
 * at the first gap. The inflate overloads only create the tree and call bind.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnCancel and btnConfirm are TextViews while btnClose is an ImageView; if the layout changes a
   * view's type, the lookup returns a mistyped view and the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Both containers are non-null after bind; this class never changes their visibility.
   */
  @NonNull
  public final LinearLayout containerInput;

  @NonNull
  public final LinearLayout containerSuccess;

  /**
   * The only editable view in this binding.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView ivImage;

  private ModuleMeActivityInvitationCodeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull ImageView btnClose, @NonNull TextView btnConfirm,
      @NonNull LinearLayout containerInput, @NonNull LinearLayout containerSuccess,
      @NonNull EditText input, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.containerInput = containerInput;
    this.containerSuccess = containerSuccess;
    this.input = input;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind sees the layout root, then attaches it only on request; a
    // null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.module_me_activity_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityInvitationCodeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run btn_cancel, btn_close, btn_confirm, container_input, container_success, input,
      // iv_image; when several ids are missing, the earliest in this order is reported.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.container_input;
      LinearLayout containerInput = ViewBindings.findChildViewById(rootView, id);
      if (containerInput == null) {
        break missingId;
      }

      id = R.id.container_success;
      LinearLayout containerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (containerSuccess == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven views are found; any other root type throws
      // ClassCastException here.
      return new ModuleMeActivityInvitationCodeBinding((FrameLayout) rootView, btnCancel, btnClose,
          btnConfirm, containerInput, containerSuccess, input, ivImage);
    }
    // id holds the lookup that failed; its resource name makes the exception point to the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
