/*
 * Binds the save picture dialog layout: inflate builds the tree from its resource, and bind
 * resolves a close icon, two RelativeLayout rows and a title TextView below a ConstraintLayout
 * root. The results go into final public fields, so callers reach each view without further
 * lookups. A view that cannot be found makes bind throw with its resource name.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

public final class ModulePlayerDialogSavePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout chooseQrPicLayout;

  @NonNull
  public final RelativeLayout currentPicLayout;

  @NonNull
  public final TextView picTitleText;

  private ModulePlayerDialogSavePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RelativeLayout chooseQrPicLayout,
      @NonNull RelativeLayout currentPicLayout, @NonNull TextView picTitleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.chooseQrPicLayout = chooseQrPicLayout;
    this.currentPicLayout = currentPicLayout;
    this.picTitleText = picTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerDialogSavePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerDialogSavePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the parent only supplies
    // LayoutParams. The addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_player_dialog_save_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerDialogSavePicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first one that returns null breaks out with id
    // still set to that view's ID.
    missingId: {
      id = R.id.module_player_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.module_player_save_choose_pic;
      RelativeLayout chooseQrPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseQrPicLayout == null) {
        break missingId;
      }

      id = R.id.module_player_save_current_pic;
      RelativeLayout currentPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPicLayout == null) {
        break missingId;
      }

      id = R.id.module_player_save_pic_title;
      TextView picTitleText = ViewBindings.findChildViewById(rootView, id);
      if (picTitleText == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a ConstraintLayout.
      return new ModulePlayerDialogSavePicBinding((ConstraintLayout) rootView, closeIcon,
          chooseQrPicLayout, currentPicLayout, picTitleText);
    }
    // The id left by the break is turned into its resource name, such as
    // id/module_player_save_pic_title if the title is missing, so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
