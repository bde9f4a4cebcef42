/*
 * Binds the module_news_city_province_item layout, a ConstraintLayout holding an ImageView and a
 * TextView, to typed fields. inflate builds the views and delegates to bind. bind resolves both
 * children by ID before constructing the immutable binding, or throws with the first absent ID.
 */
package zjol.com.cn.news.databinding;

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

import zjol.com.cn.news.R;

public final class ModuleNewsCityProvinceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView expandStatusIcon;

  @NonNull
  public final TextView provinceName;

  private ModuleNewsCityProvinceItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView expandStatusIcon, @NonNull TextView provinceName) {
    this.root = root;
    this.expandStatusIcon = expandStatusIcon;
    this.provinceName = provinceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsCityProvinceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsCityProvinceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout params. Attaching is a separate step,
    // so bind always gets the item root rather than parent.
    View root = inflater.inflate(R.layout.module_news_city_province_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsCityProvinceItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // The ImageView is checked before the TextView. If both are absent, the message names
    // module_news_iv_province_expand_status.
    missingId: {
      id = R.id.module_news_iv_province_expand_status;
      ImageView expandStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandStatusIcon == null) {
        break missingId;
      }

      id = R.id.module_news_tv_province_name;
      TextView provinceName = ViewBindings.findChildViewById(rootView, id);
      if (provinceName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ModuleNewsCityProvinceItemBinding((ConstraintLayout) rootView, expandStatusIcon,
          provinceName);
    }
    // getResourceName returns the package:type/entry form, which is the text the exception message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
