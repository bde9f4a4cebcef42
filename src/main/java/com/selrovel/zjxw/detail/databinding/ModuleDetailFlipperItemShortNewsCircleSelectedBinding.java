/*
 * Binds the short-news circle-selected flipper item layout, whose LinearLayout root must contain a
 * TextView with id module_detail_tv_circle_selected; the inflate overloads create the tree and
 * pass its root to bind, so every path to an instance goes through bind's lookup.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailFlipperItemShortNewsCircleSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCircleSelected;

  private ModuleDetailFlipperItemShortNewsCircleSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCircleSelected) {
    this.rootView = rootView;
    this.tvCircleSelected = tvCircleSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailFlipperItemShortNewsCircleSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailFlipperItemShortNewsCircleSelectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root, which bind
    // expects, while parent still provides layout params.
    View root = inflater.inflate(R.layout.module_detail_flipper_item_short_news_circle_selected, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailFlipperItemShortNewsCircleSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.module_detail_tv_circle_selected;
      // findChildViewById searches the root's descendants and yields null when the id is absent,
      // which triggers the break below.
      TextView tvCircleSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleSelected == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ModuleDetailFlipperItemShortNewsCircleSelectedBinding((LinearLayout) rootView,
          tvCircleSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
