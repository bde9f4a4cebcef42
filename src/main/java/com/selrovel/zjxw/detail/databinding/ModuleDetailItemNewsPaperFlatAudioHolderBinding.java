/*
 * Wraps the flat newspaper audio card, exposing a duration text, a play icon and the CardView root
 * under two names. The inflate overloads produce the card detached, optionally add it to a parent,
 * and call bind. bind looks up the duration and play views by ID and throws a NullPointerException
 * naming the first absent one.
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

public final class ModuleDetailItemNewsPaperFlatAudioHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final TextView durationText;

  /**
   * Refers to the same card as rootCard; it comes from a cast of the root, not from an ID lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView playImage;

  private ModuleDetailItemNewsPaperFlatAudioHolderBinding(@NonNull CardView rootCard,
      @NonNull TextView durationText, @NonNull CardView cardView, @NonNull ImageView playImage) {
    this.rootCard = rootCard;
    this.durationText = durationText;
    this.cardView = cardView;
    this.playImage = playImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFlatAudioHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFlatAudioHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_detail_item_news_paper_flat_audio_holder, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFlatAudioHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.module_detail_zwb_audio_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Sits between the two lookups but needs no ID, so a missing-view report can only name the
      // duration or play view.
      CardView cardView = (CardView) rootView;

      id = R.id.module_detail_zwb_flat_play;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      return new ModuleDetailItemNewsPaperFlatAudioHolderBinding((CardView) rootView, durationText,
          cardView, playImage);
    }
    // If the duration text is absent, the play lookup is skipped and its ID is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
