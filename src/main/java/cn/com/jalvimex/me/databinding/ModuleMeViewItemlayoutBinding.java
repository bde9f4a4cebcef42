/*
 * Binds the titled list-item layout by adding its views directly under a caller's parent, which
 * then serves as the binding root. bind resolves four required children in order and throws on the
 * first absent one, naming its resource.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeViewItemlayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ModuleMeViewItemlayoutBinding(@NonNull View rootView, @NonNull ImageView rightImage,
      @NonNull View divider, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.rightImage = rightImage;
    this.divider = divider;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeViewItemlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, the inflated views are attached to it and parent itself is returned, so
    // bind must be handed parent to find them.
    inflater.inflate(R.layout.module_me_view_itemlayout, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleMeViewItemlayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, which is reported when that view is missing.
    int id;
    missingId: {
      id = R.id.civ_itemLayout_right;
      // Lookups run in order: right image, divider, subtitle, title. If the divider is missing, id
      // still holds R.id.divider when the block is left.
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rtv_itemLayout_subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.rtv_itemLayout_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all four lookups are non-null, so every public field of the binding is
      // set.
      return new ModuleMeViewItemlayoutBinding((View) rootView, rightImage, divider, subTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
