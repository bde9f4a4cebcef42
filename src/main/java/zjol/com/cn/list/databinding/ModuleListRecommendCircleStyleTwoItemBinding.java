/*
 * Binds the two child views of the module_list_recommend_circle_style_two_item layout, a logo
 * ImageView and a name TextView, to typed fields; inflate creates the layout's root and passes it
 * to bind, which finds both ids, casts them and builds the binding.
 */
package zjol.com.cn.list.databinding;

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

import zjol.com.cn.list.R;

public final class ModuleListRecommendCircleStyleTwoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView nameText;

  /**
   * Private; bind calls it only after both lookups have returned a view.
   */
  private ModuleListRecommendCircleStyleTwoItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView logoImage, @NonNull TextView nameText) {
    this.root = root;
    this.logoImage = logoImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleListRecommendCircleStyleTwoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendCircleStyleTwoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root; parent, if given, only
    // provides its layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_recommend_circle_style_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendCircleStyleTwoItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The logo id is checked before the name id, so if both are missing the message names
    // module_list_circle_logo.
    missingId: {
      id = R.id.module_list_circle_logo;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.module_list_circle_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ModuleListRecommendCircleStyleTwoItemBinding((ConstraintLayout) rootView,
          logoImage, nameText);
    }
    // Reached only by a break; id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
