/*
 * Binds a layout whose LinearLayout root wraps a RecyclerView exposed as hotView. inflate builds
 * the tree and bind takes the root as container. bind then looks up the recycler by
 * search_hot_view and throws with that resource name if it is missing.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.daily.search.R;

public final class ModuleSearchHomeItemHotTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, so it equals getRoot(); only hotView comes from a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView hotView;

  private ModuleSearchHomeItemHotTopicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView hotView) {
    this.rootView = rootView;
    this.container = container;
    this.hotView = hotView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSearchHomeItemHotTopicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchHomeItemHotTopicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params and attaching is done by hand. With attachToParent
    // true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.module_search_home_item_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchHomeItemHotTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.search_hot_view;
      // Searched below the root only, so if the root LinearLayout itself carried this id, it would
      // not be found.
      RecyclerView hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }

      return new ModuleSearchHomeItemHotTopicBinding((LinearLayout) rootView, container, hotView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
