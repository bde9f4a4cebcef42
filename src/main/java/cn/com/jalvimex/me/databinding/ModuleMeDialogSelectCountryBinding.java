/*
 * Binds the views of module_me_dialog_select_country, a RelativeLayout root holding a
 * CountryIndexBar, two RecyclerViews and a cancel TextView, into one typed object. Both inflate
 * overloads funnel into bind, which resolves the four ids in order and throws on the first missing
 * one. Callers get either a complete binding or an exception.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.widget.CountryIndexBar;

public final class ModuleMeDialogSelectCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountryIndexBar indexBar;

  /**
   * countryList and headerList are both RecyclerViews and differ only by id. Swapping their ids in
   * bind would silently swap the fields, with no type error.
   */
  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final RecyclerView headerList;

  @NonNull
  public final TextView cancelText;

  private ModuleMeDialogSelectCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull CountryIndexBar indexBar, @NonNull RecyclerView countryList,
      @NonNull RecyclerView headerList, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.countryList = countryList;
    this.headerList = headerList;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeDialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeDialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, the root is added via
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_me_dialog_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeDialogSelectCountryBinding bind(@NonNull View rootView) {
    // id keeps the first missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.module_me_index_bar;
      CountryIndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.module_me_rv_country_list;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.module_me_rv_select_country_header;
      RecyclerView headerList = ViewBindings.findChildViewById(rootView, id);
      if (headerList == null) {
        break missingId;
      }

      id = R.id.module_me_tv_cancel_select_country;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, and only
      // after all four lookups have succeeded.
      return new ModuleMeDialogSelectCountryBinding((RelativeLayout) rootView, indexBar, countryList,
          headerList, cancelText);
    }
    // Example: if only module_me_tv_cancel_select_country is absent, id ends as that id and the
    // NullPointerException message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
