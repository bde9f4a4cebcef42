/*
 * Binds a layout with a LinearLayout root: inflate() builds the tree and hands it to bind().
 * bind() finds four TextViews (btnCancel, btnGallery, btnRestore, btnShot) and the dividerRestore
 * view, and stores them in final public fields. Lookup stops at the first null and throws, so a
 * binding object exists only when all five views were found. Callers can therefore use every field
 * without null checks.
 */
package cn.com.jalvimex.userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.userhome.R;

public final class ModuleUserHomeDialogImageChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnGallery;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final TextView btnShot;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View dividerRestore;

  private ModuleUserHomeDialogImageChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnGallery, @NonNull TextView btnRestore,
      @NonNull TextView btnShot, @NonNull View dividerRestore) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGallery = btnGallery;
    this.btnRestore = btnRestore;
    this.btnShot = btnShot;
    this.dividerRestore = dividerRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserHomeDialogImageChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserHomeDialogImageChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, whereas true would make
    // the inflater return parent instead. The parent is used only for layout params before
    // addView.
    View root = inflater.inflate(R.layout.module_user_home_dialog_image_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserHomeDialogImageChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups run in order: btn_cancel, btn_gallery, btn_restore, btn_shot, divider_restore.
    // If btn_gallery is missing, id still holds btn_gallery when the break fires, so the exception
    // names that view and the later three are never searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      TextView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btn_shot;
      TextView btnShot = ViewBindings.findChildViewById(rootView, id);
      if (btnShot == null) {
        break missingId;
      }

      id = R.id.divider_restore;
      View dividerRestore = ViewBindings.findChildViewById(rootView, id);
      if (dividerRestore == null) {
        break missingId;
      }

      return new ModuleUserHomeDialogImageChoiceBinding((LinearLayout) rootView, btnCancel,
          btnGallery, btnRestore, btnShot, dividerRestore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
