/*
 * Binds the layout module_detail_item_short_news_address to a ConstraintLayout root that holds one
 * ImageView and one TextView. inflate produces the tree and passes it to bind, which resolves the
 * icon first and then the text. bind then either returns the immutable holder or throws, naming
 * the first id it did not find.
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

public final class ModuleDetailItemShortNewsAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView addressText;

  private ModuleDetailItemShortNewsAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView locationIcon, @NonNull TextView addressText) {
    this.rootView = rootView;
    this.locationIcon = locationIcon;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemShortNewsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemShortNewsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with false gives correct layout parameters without attaching; the
    // attach is done by addView afterwards, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_item_short_news_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemShortNewsAddressBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // The lookup order matters only for the error: if both views are missing, the message names
      // module_detail_iv_location, not module_detail_tv_address.
      id = R.id.module_detail_iv_location;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; any other root type fails here with a
      // ClassCastException.
      return new ModuleDetailItemShortNewsAddressBinding((ConstraintLayout) rootView, locationIcon,
          addressText);
    }
    // id is always assigned before any break, so it holds exactly the lookup that failed;
    // getResourceName converts it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
