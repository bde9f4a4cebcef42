/*
 * Binds the three-item vertical newspaper layout under a ConstraintLayout root. It combines the
 * lead-article views of the one-item layout (audio and picture icons, title, page title, time,
 * view count, header mask) with two NewsPaperNewsLayout items and a divider. The lead-article ids
 * are the same ids the one-item binding looks up, and the two item ids match the first two of the
 * four-item binding. inflate hands the root to bind, which resolves all ten children in order and
 * throws on the first absent one.
 */
package com.selrovel.zjxw.detail.databinding;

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

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.morningevening.widget.NewsPaperNewsLayout;

public final class ModuleDetailItemNewsPaperThreeVerticalHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewsPaperNewsLayout firstNews;

  @NonNull
  public final NewsPaperNewsLayout secondNews;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final View headerMask;

  @NonNull
  public final View newsDivider;

  /**
   * The constructor is private, so a binding can only come from bind, after all ten views have
   * been found non-null.
   */
  private ModuleDetailItemNewsPaperThreeVerticalHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewsPaperNewsLayout firstNews, @NonNull NewsPaperNewsLayout secondNews,
      @NonNull ImageView audioIcon, @NonNull ImageView picImage, @NonNull TextView newsTitle,
      @NonNull TextView pageTitle, @NonNull TextView time, @NonNull TextView viewCount,
      @NonNull View headerMask, @NonNull View newsDivider) {
    this.rootView = rootView;
    this.firstNews = firstNews;
    this.secondNews = secondNews;
    this.audioIcon = audioIcon;
    this.picImage = picImage;
    this.newsTitle = newsTitle;
    this.pageTitle = pageTitle;
    this.time = time;
    this.viewCount = viewCount;
    this.headerMask = headerMask;
    this.newsDivider = newsDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemNewsPaperThreeVerticalHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperThreeVerticalHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation means bind receives the layout root; a non-null parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.module_detail_item_news_paper_three_vertical_holder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperThreeVerticalHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The two news items are checked first, then the lead-article views, then the divider. A
    // layout lacking both module_detail_iv_pic and module_detail_view_news_divider reports
    // module_detail_iv_pic, since the picture lookup fails before the divider is reached.
    missingId: {
      id = R.id.module_detail_cl_first_news;
      NewsPaperNewsLayout firstNews = ViewBindings.findChildViewById(rootView, id);
      if (firstNews == null) {
        break missingId;
      }

      id = R.id.module_detail_cl_second_news;
      NewsPaperNewsLayout secondNews = ViewBindings.findChildViewById(rootView, id);
      if (secondNews == null) {
        break missingId;
      }

      // From here on the ids are the same ones the one-item layout uses for its lead article, so
      // this layout must define them under the same names.
      id = R.id.module_detail_iv_audio;
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_view_count;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.module_detail_view_mask_header;
      View headerMask = ViewBindings.findChildViewById(rootView, id);
      if (headerMask == null) {
        break missingId;
      }

      id = R.id.module_detail_view_news_divider;
      View newsDivider = ViewBindings.findChildViewById(rootView, id);
      if (newsDivider == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ModuleDetailItemNewsPaperThreeVerticalHolderBinding((ConstraintLayout) rootView,
          firstNews, secondNews, audioIcon, picImage, newsTitle, pageTitle, time, viewCount,
          headerMask, newsDivider);
    }
    // Only the first missing id is reported; any views after it in the lookup order are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
