/*
 * Binds a layout with a ConstraintLayout root: inflate() builds the view tree and hands it to
 * bind(), which looks up the btnCancel and btnChange TextViews and the ivPreImage ImageView by id.
 * bind() stores them with the root in final fields. A caller inflates or binds once, then reads
 * the public fields and uses getRoot() as the view to show or attach.
 */
package cn.com.jalvimex.userhome.databinding;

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

import cn.com.jalvimex.userhome.R;

public final class ModuleUserHomeActivityBackgroundPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final ImageView ivPreImage;

  private ModuleUserHomeActivityBackgroundPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnChange, @NonNull ImageView ivPreImage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.ivPreImage = ivPreImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserHomeActivityBackgroundPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserHomeActivityBackgroundPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // the parent, while the parent still supplies layout params; the root is then added by hand
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.module_user_home_activity_background_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserHomeActivityBackgroundPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id just looked up, so when a lookup returns null the break leaves it
    // naming the first missing view for the exception message below; lookups search the views
    // beneath rootView.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.iv_pre_image;
      ImageView ivPreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreImage == null) {
        break missingId;
      }

      return new ModuleUserHomeActivityBackgroundPreviewBinding((ConstraintLayout) rootView,
          btnCancel, btnChange, ivPreImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
