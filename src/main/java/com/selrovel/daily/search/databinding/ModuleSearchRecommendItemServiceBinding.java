/*
 * Binds a LinearLayout-rooted item layout to typed references for one text view and one
 * RecyclerView. Both inflate overloads end in bind, and callers that already have a root view can
 * call bind directly. bind looks up each required child by id and either builds the binding or
 * throws with the name of the first id it could not find. The binding only holds the root and the
 * two child views.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.daily.search.R;

public final class ModuleSearchRecommendItemServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchServiceAll;

  @NonNull
  public final RecyclerView searchServiceContainer;

  private ModuleSearchRecommendItemServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchServiceAll, @NonNull RecyclerView searchServiceContainer) {
    this.rootView = rootView;
    this.searchServiceAll = searchServiceAll;
    this.searchServiceContainer = searchServiceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSearchRecommendItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and there is no attach, so the inflated root has no parent layout params
    // to base its size on.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchRecommendItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so the parent only supplies layout params.
    // Attaching is then done by addView, and passing true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_search_recommend_item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchRecommendItemServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view's
    // id, so the single throw below names that view. The lookups run in order, so if both views
    // are missing, the text view's id is reported.
    missingId: {
      id = R.id.search_service_all;
      TextView searchServiceAll = ViewBindings.findChildViewById(rootView, id);
      if (searchServiceAll == null) {
        break missingId;
      }

      id = R.id.search_service_container;
      RecyclerView searchServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchServiceContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ModuleSearchRecommendItemServiceBinding((LinearLayout) rootView, searchServiceAll,
          searchServiceContainer);
    }
    // getResourceName turns the int id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
