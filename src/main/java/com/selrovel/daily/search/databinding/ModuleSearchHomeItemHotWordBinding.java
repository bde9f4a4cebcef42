/*
 * Binds a ConstraintLayout root holding a title TextView and a FlexboxLayout. inflate builds the
 * tree and passes it to bind. bind looks up the title and then the flexbox, and returns the holder
 * only when both are present; otherwise it throws naming the missing id.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.selrovel.daily.search.R;

public final class ModuleSearchHomeItemHotWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FlexboxLayout hotWord;

  private ModuleSearchHomeItemHotWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull FlexboxLayout hotWord) {
    this.rootView = rootView;
    this.title = title;
    this.hotWord = hotWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSearchHomeItemHotWordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchHomeItemHotWordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_search_home_item_hot_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchHomeItemHotWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The history-word binding uses this same id. Lookups run per root, so each binding finds
      // only the title inside its own tree.
      id = R.id.module_search_tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked only after the title is found, so when both are absent the exception names
      // module_search_tv_title.
      id = R.id.search_hot_word;
      FlexboxLayout hotWord = ViewBindings.findChildViewById(rootView, id);
      if (hotWord == null) {
        break missingId;
      }

      return new ModuleSearchHomeItemHotWordBinding((ConstraintLayout) rootView, title, hotWord);
    }
    // Throws NullPointerException rather than returning null, so callers never receive a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
