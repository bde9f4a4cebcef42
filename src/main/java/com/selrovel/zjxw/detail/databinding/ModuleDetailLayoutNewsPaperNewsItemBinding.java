/*
 * Binds six child views of a news item layout that is inflated straight into a caller-supplied
 * parent. Unlike layouts that return their own root, inflate here adds the layout's contents to
 * parent and then binds parent itself, so getRoot returns the caller's parent rather than a new
 * view. bind checks each id in field order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.morningevening.widget.WrapLineCountTextView;

import java.util.Objects;

public final class ModuleDetailLayoutNewsPaperNewsItemBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed in, and no cast is
   * applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final WrapLineCountTextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewCountText;

  private ModuleDetailLayoutNewsPaperNewsItemBinding(@NonNull View rootView,
      @NonNull ImageView audioIcon, @NonNull ImageView picture,
      @NonNull WrapLineCountTextView subtitleText, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull TextView viewCountText) {
    this.rootView = rootView;
    this.audioIcon = audioIcon;
    this.picture = picture;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.viewCountText = viewCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutNewsPaperNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent up front, so a null parent fails with the message "parent" rather than
    // somewhere inside inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent whenever parent is
    // non-null, so no separate addView is needed.
    inflater.inflate(R.layout.module_detail_layout_news_paper_news_item, parent);
    // Binds parent, not the value inflate returns. The lookups search all of parent's children in
    // order, so an earlier child of parent carrying the same id would be found before the new one.
    return bind(parent);
  }

  @NonNull
  public static ModuleDetailLayoutNewsPaperNewsItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is updated before each lookup, so the error after this block reports the first view that
    // was absent. Later ids are not checked.
    missingId: {
      id = R.id.module_detail_iv_audio;
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_pic;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_subtitle;
      WrapLineCountTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_view_count;
      TextView viewCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewCountText == null) {
        break missingId;
      }

      // Only reached when all six lookups returned a view.
      return new ModuleDetailLayoutNewsPaperNewsItemBinding(rootView, audioIcon, picture,
          subtitleText, timeText, titleText, viewCountText);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
