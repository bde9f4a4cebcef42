/*
 * Inflates or wraps the image-browse screen layout and returns a holder with seven typed children:
 * the page indicator and total-count texts, the back and download buttons, an avatar-border
 * ViewStub, the indicator container and the pager. Inflation always ends in bind, which resolves
 * each child by ID in a fixed order and stops at the first one not found. A binding is only built
 * when every lookup succeeds, so its public fields are never null.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.photoview.HackyViewPager;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailImageBrowseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView downloadButton;

  /**
   * Holds the stub object itself; once the stub is inflated it leaves the hierarchy, so this field
   * no longer points at what is on screen.
   */
  @NonNull
  public final ViewStub avatarBorderStub;

  @NonNull
  public final RelativeLayout indicatorContainer;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final TextView totalNumText;

  private ModuleDetailImageBrowseBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView indicatorText, @NonNull ImageView backButton,
      @NonNull ImageView downloadButton, @NonNull ViewStub avatarBorderStub,
      @NonNull RelativeLayout indicatorContainer, @NonNull HackyViewPager pager,
      @NonNull TextView totalNumText) {
    this.rootLayout = rootLayout;
    this.indicatorText = indicatorText;
    this.backButton = backButton;
    this.downloadButton = downloadButton;
    this.avatarBorderStub = avatarBorderStub;
    this.indicatorContainer = indicatorContainer;
    this.pager = pager;
    this.totalNumText = totalNumText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleDetailImageBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailImageBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches, so the returned view is the layout root rather than the
    // parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.module_detail_image_browse, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailImageBrowseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each failed lookup breaks out with id still set to the view just searched for. If both
    // iv_download and pager were absent, only iv_download would be reported, because it is checked
    // first.
    missingId: {
      id = R.id.indicator;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.module_detail_avatar_border_container;
      ViewStub avatarBorderStub = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorderStub == null) {
        break missingId;
      }

      id = R.id.module_detail_image_indicator_container;
      RelativeLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView totalNumText = ViewBindings.findChildViewById(rootView, id);
      if (totalNumText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a layout with any other root type fails here with
      // ClassCastException.
      return new ModuleDetailImageBrowseBinding((FrameLayout) rootView, indicatorText, backButton,
          downloadButton, avatarBorderStub, indicatorContainer, pager, totalNumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
