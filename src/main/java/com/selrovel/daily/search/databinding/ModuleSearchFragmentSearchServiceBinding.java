/*
 * Binds a layout whose LinearLayout root wraps a RecyclerView and exposes both as typed fields.
 * inflate creates the tree and passes it to bind. bind needs only the recycler to be found beneath
 * the root, and it throws with that id's resource name if the recycler is absent.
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

public final class ModuleSearchFragmentSearchServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts rootView itself rather than looking up a child, so
   * container and getRoot() always return one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recycler;

  private ModuleSearchFragmentSearchServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.container = container;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSearchFragmentSearchServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchFragmentSearchServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_search_fragment_search_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchFragmentSearchServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup if the layout root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.search_service_recycler;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when nothing matches.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ModuleSearchFragmentSearchServiceBinding((LinearLayout) rootView, container,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
