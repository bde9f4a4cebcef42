/*
 * Binds a ConstraintLayout whose children are a FlexboxLayout, an ImageView and a TextView.
 * inflate builds the tree, and bind resolves the ids in the order flex_lately,
 * module_search_iv_clear_history, module_search_tv_title. It stops at the first absent one and
 * throws with that id's resource name. The fields are final and set once in the private
 * constructor, so a binding always refers to one inflated tree.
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

import com.google.android.flexbox.FlexboxLayout;
import com.selrovel.daily.search.R;

public final class ModuleSearchHomeItemHistoryWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FlexboxLayout from the flexbox library, looked up under the id flex_lately.
   */
  @NonNull
  public final FlexboxLayout lately;

  @NonNull
  public final ImageView clearHistory;

  @NonNull
  public final TextView title;

  private ModuleSearchHomeItemHistoryWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout lately, @NonNull ImageView clearHistory, @NonNull TextView title) {
    this.rootView = rootView;
    this.lately = lately;
    this.clearHistory = clearHistory;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSearchHomeItemHistoryWordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchHomeItemHistoryWordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_search_home_item_history_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchHomeItemHistoryWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error message: if both the flexbox and the title are missing, the
      // message names flex_lately. This is because id is overwritten only after each successful
      // find.
      id = R.id.flex_lately;
      FlexboxLayout lately = ViewBindings.findChildViewById(rootView, id);
      if (lately == null) {
        break missingId;
      }

      id = R.id.module_search_iv_clear_history;
      ImageView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.module_search_tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new ModuleSearchHomeItemHistoryWordBinding((ConstraintLayout) rootView, lately,
          clearHistory, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
