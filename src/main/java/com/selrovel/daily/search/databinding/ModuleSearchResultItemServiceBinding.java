/*
 * Binds a ConstraintLayout-rooted layout, holding an icon ImageView and a name TextView, to typed
 * fields. Inflation goes through bind, which finds both children by id and builds the binding. If
 * either child is missing, bind throws an exception naming the missing id. The binding keeps no
 * other state.
 */
package com.selrovel.daily.search.databinding;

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

import com.selrovel.daily.search.R;

public final class ModuleSearchResultItemServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchServiceIcon;

  @NonNull
  public final TextView searchServiceName;

  private ModuleSearchResultItemServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchServiceIcon, @NonNull TextView searchServiceName) {
    this.rootView = rootView;
    this.searchServiceIcon = searchServiceIcon;
    this.searchServiceName = searchServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSearchResultItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attach, so the root is inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchResultItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true; true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.module_search_result_item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchResultItemServiceBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id holding the missing view's id. The icon is
    // checked first, so its id is reported when both are absent.
    missingId: {
      id = R.id.search_service_icon;
      ImageView searchServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchServiceIcon == null) {
        break missingId;
      }

      id = R.id.search_service_name;
      TextView searchServiceName = ViewBindings.findChildViewById(rootView, id);
      if (searchServiceName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ModuleSearchResultItemServiceBinding((ConstraintLayout) rootView, searchServiceIcon,
          searchServiceName);
    }
    // The numeric id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
