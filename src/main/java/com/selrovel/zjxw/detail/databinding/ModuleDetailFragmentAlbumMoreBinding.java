/*
 * Binds the album-more fragment layout, a LinearLayout root with one RecyclerView found under id
 * lv_notice and exposed as recyclerView; inflate builds the tree and delegates to bind.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailFragmentAlbumMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ModuleDetailFragmentAlbumMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailFragmentAlbumMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving layout params to be set by whoever later adds the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailFragmentAlbumMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout root instead of the parent.
    View root = inflater.inflate(R.layout.module_detail_fragment_album_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailFragmentAlbumMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lv_notice;
      // Null here means the layout has no lv_notice view, so control jumps past the return to the
      // exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ModuleDetailFragmentAlbumMoreBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a missing lv_notice yields a message ending in its resource name in
    // package:id/lv_notice form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
