/*
 * Inflates or wraps the save-picture choice item and holds its picture and select images as final
 * fields under a ConstraintLayout root. Both inflate overloads end in bind, which resolves the two
 * ids in order and throws on the first one that is absent.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerItemChooseSavePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final ImageView selectImage;

  private ModulePlayerItemChooseSavePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView picImage, @NonNull ImageView selectImage) {
    this.rootView = rootView;
    this.picImage = picImage;
    this.selectImage = selectImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerItemChooseSavePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerItemChooseSavePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_player_item_choose_save_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerItemChooseSavePicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can report it.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found. For example, a found pic image with an absent select image reports
    // module_player_item_select's resource name.
    missingId: {
      id = R.id.module_player_item_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.module_player_item_select;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ModulePlayerItemChooseSavePicBinding((ConstraintLayout) rootView, picImage,
          selectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
