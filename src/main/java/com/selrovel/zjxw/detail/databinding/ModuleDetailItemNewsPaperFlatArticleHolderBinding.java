/*
 * Wraps the flat newspaper article card, exposing its picture, subtitle and title under a CardView
 * root. Inflation creates the card without attaching it and passes it to bind, which looks up the
 * three children by ID in order. bind throws a NullPointerException naming the first missing
 * child. The card itself appears twice in the holder, as the private root and as the public
 * cardView field.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailItemNewsPaperFlatArticleHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootCard;

  /**
   * Same object as rootCard, obtained by casting the root rather than by ID.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ModuleDetailItemNewsPaperFlatArticleHolderBinding(@NonNull CardView rootCard,
      @NonNull CardView cardView, @NonNull ImageView picImage, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootCard = rootCard;
    this.cardView = cardView;
    this.picImage = picImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFlatArticleHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFlatArticleHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card itself comes back, not the parent; parent, when given,
    // supplies layout params.
    View root = inflater.inflate(R.layout.module_detail_item_news_paper_flat_article_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFlatArticleHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast runs before any ID is set, so a non-CardView root throws ClassCastException
      // rather than the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.module_detail_zwb_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.module_detail_zwb_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.module_detail_zwb_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ModuleDetailItemNewsPaperFlatArticleHolderBinding((CardView) rootView, cardView,
          picImage, subtitleText, titleText);
    }
    // id names the failing lookup, e.g. module_detail_zwb_subtitle when the picture exists but the
    // subtitle does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
