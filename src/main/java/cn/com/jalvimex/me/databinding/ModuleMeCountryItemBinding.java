/*
 * Binds one country row. The layout module_me_country_item has a RelativeLayout root, which also
 * serves as contentLayout, and it holds a selected icon, a country code TextView and a country
 * name TextView. inflate loads the row and calls bind. bind finds the icon, casts the root, then
 * finds the code and then the name, and throws at the first missing view. A returned binding
 * therefore always has every field set.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeCountryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * This is the root RelativeLayout itself, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  private ModuleMeCountryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectedIcon, @NonNull RelativeLayout contentLayout,
      @NonNull TextView countryCode, @NonNull TextView countryName) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
    this.contentLayout = contentLayout;
    this.countryCode = countryCode;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Because attach is false, inflate returns the row
    // root that bind expects.
    View root = inflater.inflate(R.layout.module_me_country_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeCountryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.module_me_iv_selected_country;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The cast comes after the icon lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, once the icon is found and before the code and name are checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.module_me_tv_country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      // The name is checked last. With both the code and the name missing, the error names
      // module_me_tv_country_code.
      id = R.id.module_me_tv_country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      return new ModuleMeCountryItemBinding((RelativeLayout) rootView, selectedIcon, contentLayout,
          countryCode, countryName);
    }
    // id is the lookup that failed, for example R.id.module_me_iv_selected_country, and it is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
