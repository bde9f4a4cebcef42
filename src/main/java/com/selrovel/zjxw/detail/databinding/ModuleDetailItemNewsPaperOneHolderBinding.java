/*
 * Binds the single-article newspaper layout: a ConstraintLayout root with audio and picture
 * ImageViews, TextViews for news title, page title, time and view count, and a header mask View.
 * Inflation always passes through bind, which finds all seven children by id. It builds the
 * binding only if every one exists, and otherwise throws with the missing id's resource name.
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

public final class ModuleDetailItemNewsPaperOneHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * The constructor is private, so bind is the only way to obtain a binding, and only after every
   * view has been found non-null.
   */
  private ModuleDetailItemNewsPaperOneHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioIcon, @NonNull ImageView picImage, @NonNull TextView newsTitle,
      @NonNull TextView pageTitle, @NonNull TextView time, @NonNull TextView viewCount,
      @NonNull View headerMask) {
    this.rootView = rootView;
    this.audioIcon = audioIcon;
    this.picImage = picImage;
    this.newsTitle = newsTitle;
    this.pageTitle = pageTitle;
    this.time = time;
    this.viewCount = viewCount;
    this.headerMask = headerMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemNewsPaperOneHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperOneHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout root as the return value; parent, if any, supplies
    // layout params only.
    View root = inflater.inflate(R.layout.module_detail_item_news_paper_one_holder, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperOneHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Each step stores the id before looking it up, so when a lookup fails, id still holds that id
    // for the message. For example, if only time and headerMask are absent, the check on time
    // breaks out first and the message names module_detail_tv_time.
    missingId: {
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

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ModuleDetailItemNewsPaperOneHolderBinding((ConstraintLayout) rootView, audioIcon,
          picImage, newsTitle, pageTitle, time, viewCount, headerMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
