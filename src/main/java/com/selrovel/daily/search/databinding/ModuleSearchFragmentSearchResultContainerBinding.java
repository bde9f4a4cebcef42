/*
 * Binds a layout whose ConstraintLayout root holds a FrameLayout and two TextViews, giving callers
 * typed references instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up the three children in a fixed order and builds the holder only
 * if all of them exist. Otherwise it throws, naming the first id it could not find.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.daily.search.R;

public final class ModuleSearchFragmentSearchResultContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout moreContainer;

  @NonNull
  public final TextView searchContent;

  @NonNull
  public final TextView searchTitle;

  private ModuleSearchFragmentSearchResultContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout moreContainer, @NonNull TextView searchContent,
      @NonNull TextView searchTitle) {
    this.rootView = rootView;
    this.moreContainer = moreContainer;
    this.searchContent = searchContent;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSearchFragmentSearchResultContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that the root's layout attributes are resolved against
   * it. Attaching is done by hand afterwards so that the returned view is the layout root and not
   * the parent. When attachToParent is true, parent must not be null, because addView is called on
   * it.
   */
  @NonNull
  public static ModuleSearchFragmentSearchResultContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_search_fragment_search_result_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchFragmentSearchResultContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.more_container;
      FrameLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.search_content;
      TextView searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      return new ModuleSearchFragmentSearchResultContainerBinding((ConstraintLayout) rootView,
          moreContainer, searchContent, searchTitle);
    }
    // For example, if search_content is absent, id still holds that id here and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
