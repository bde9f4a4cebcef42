/*
 * Binds the module_user_home_layout_works_footer_empty layout's root and its three required
 * children to final fields. inflate inflates the layout and passes the root to bind. bind finds
 * each child by id and constructs the binding, or throws a NullPointerException naming the first
 * id absent.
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

public final class ModuleUserHomeLayoutWorksFooterEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView contentText;

  /**
   * Bound to id tv_empty_enter_video; as with iconImage (iv_icon) and contentText (tv_content),
   * the field name does not follow the id.
   */
  @NonNull
  public final TextView enterVideoText;

  private ModuleUserHomeLayoutWorksFooterEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView contentText,
      @NonNull TextView enterVideoText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentText = contentText;
    this.enterVideoText = enterVideoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserHomeLayoutWorksFooterEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserHomeLayoutWorksFooterEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent; parent is used only to build
    // layout params.
    View root = inflater.inflate(R.layout.module_user_home_layout_works_footer_empty, parent,
            false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserHomeLayoutWorksFooterEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // If this lookup fails, id holds tv_empty_enter_video, and the message ends in
      // "<package>:id/tv_empty_enter_video".
      id = R.id.tv_empty_enter_video;
      TextView enterVideoText = ViewBindings.findChildViewById(rootView, id);
      if (enterVideoText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ModuleUserHomeLayoutWorksFooterEmptyBinding((ConstraintLayout) rootView, iconImage,
          contentText, enterVideoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
