/*
 * Binds a three-child item layout under a ConstraintLayout root: an ImageView and two TextViews.
 * The inflate overloads create the layout and feed its root to bind. bind looks up each child by
 * id, in a fixed order, into a public final field. It throws with the name of the first id it
 * cannot find, so a layout missing any of these ids cannot be bound.
 */
package com.selrovel.zjxw.detail.databinding;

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

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailRelativeServiceItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the three fields below are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moduleDetailEnterService;

  @NonNull
  public final ImageView moduleDetailServiceIcon;

  @NonNull
  public final TextView moduleDetailServiceName;

  private ModuleDetailRelativeServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moduleDetailEnterService, @NonNull ImageView moduleDetailServiceIcon,
      @NonNull TextView moduleDetailServiceName) {
    this.rootView = rootView;
    this.moduleDetailEnterService = moduleDetailEnterService;
    this.moduleDetailServiceIcon = moduleDetailServiceIcon;
    this.moduleDetailServiceName = moduleDetailServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailRelativeServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailRelativeServiceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate gives back the layout root, not parent, while parent still shapes layout
    // params. The root is added explicitly when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_detail_relative_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailRelativeServiceItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    // If both the icon and the name are absent, only the icon id is reported, because it is
    // checked first.
    missingId: {
      id = R.id.module_detail_enter_service;
      // findChildViewById searches the subtrees of rootView's children and not rootView itself,
      // returning null when nothing matches. A matching view of another class throws
      // ClassCastException on this assignment.
      TextView moduleDetailEnterService = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailEnterService == null) {
        break missingId;
      }

      id = R.id.module_detail_service_icon;
      ImageView moduleDetailServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailServiceIcon == null) {
        break missingId;
      }

      id = R.id.module_detail_service_name;
      TextView moduleDetailServiceName = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailServiceName == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws.
      return new ModuleDetailRelativeServiceItemBinding((ConstraintLayout) rootView,
          moduleDetailEnterService, moduleDetailServiceIcon, moduleDetailServiceName);
    }
    // id still holds the id whose lookup failed, expanded by getResourceName to
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
