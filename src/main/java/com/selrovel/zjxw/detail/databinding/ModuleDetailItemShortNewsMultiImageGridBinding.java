/*
 * Binds the layout module_detail_item_short_news_multi_image_grid, a CardView root that contains
 * one RecyclerView. bind casts the root first and then finds the list by id. The holder exposes
 * the card twice, through getRoot and through cardView.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailItemShortNewsMultiImageGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView multiImageList;

  private ModuleDetailItemShortNewsMultiImageGridBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull RecyclerView multiImageList) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.multiImageList = multiImageList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemShortNewsMultiImageGridBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemShortNewsMultiImageGridBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false applies its layout parameters without attaching; addView does
    // the attach afterwards, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_item_short_news_multi_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemShortNewsMultiImageGridBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root that is not a CardView fails with a
    // ClassCastException before any lookup or missing-view message.
    CardView cardView = (CardView) rootView;

    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.module_detail_rv_multi_image;
      RecyclerView multiImageList = ViewBindings.findChildViewById(rootView, id);
      if (multiImageList == null) {
        break missingId;
      }

      // cardView and rootView are one object; only multiImageList comes from a child search.
      return new ModuleDetailItemShortNewsMultiImageGridBinding(cardView, cardView,
          multiImageList);
    }
    // Reached only when the RecyclerView id is absent, so the message always names
    // module_detail_rv_multi_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
