/*
 * Holds typed references to three views of one inflated layout, a PhotoView, a LinearLayout and a
 * TextView, plus its FrameLayout root. Both inflate overloads end in bind, which resolves every id
 * before the private constructor runs, so no instance is built with a missing view.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.ui.widget.photoview.PhotoView;

public final class ModuleBizFragmentImagePreviewBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView ivPreImage;

  @NonNull
  public final LinearLayout ivPreProgressBarContainer;

  @NonNull
  public final TextView ivPreTip;

  private ModuleBizFragmentImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView ivPreImage, @NonNull LinearLayout ivPreProgressBarContainer,
      @NonNull TextView ivPreTip) {
    this.rootView = rootView;
    this.ivPreImage = ivPreImage;
    this.ivPreProgressBarContainer = ivPreProgressBarContainer;
    this.ivPreTip = ivPreTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizFragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes yield no LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizFragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout parameters.
    View root = inflater.inflate(R.layout.module_biz_fragment_image_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizFragmentImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checked in this order; if iv_pre_progressBar_container and iv_pre_tip are both missing,
      // only iv_pre_progressBar_container is reported.
      id = R.id.iv_pre_image;
      PhotoView ivPreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreImage == null) {
        break missingId;
      }

      id = R.id.iv_pre_progressBar_container;
      LinearLayout ivPreProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivPreProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.iv_pre_tip;
      TextView ivPreTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPreTip == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even after all three ids were
      // found.
      return new ModuleBizFragmentImagePreviewBinding((FrameLayout) rootView, ivPreImage,
          ivPreProgressBarContainer, ivPreTip);
    }
    // The numeric id is resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
