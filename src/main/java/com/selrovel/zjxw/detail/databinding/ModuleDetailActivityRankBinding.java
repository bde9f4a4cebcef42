/*
 * Gives typed access to the rank screen layout: back and share images over a web view. inflate
 * creates the view tree and bind checks the three required children in order. The holder is built
 * only if all three are present; otherwise bind throws, naming the first missing id.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.bridge.widget.CommonWebView;
import com.selrovel.zjxw.detail.R;

/**
 * Holds references to the views of {@code module_detail_activity_rank}.
 */
public final class ModuleDetailActivityRankBinding implements ViewBinding {
  /**
   * This is the rootView given to bind, available through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final CommonWebView webView;

  private ModuleDetailActivityRankBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView backImage, @NonNull ImageView shareImage, @NonNull CommonWebView webView) {
    this.root = root;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false. Attaching, when requested, goes through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailActivityRankBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      // This id name also appears in the calendar screen binding. The lookups are scoped to
      // rootView, so the two layouts do not interfere.
      id = R.id.module_detail_iv_back;
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_share;
      ImageView shareImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.module_detail_web_view;
      CommonWebView webView = (CommonWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, and the cast fails with ClassCastException for
      // a different top element.
      return new ModuleDetailActivityRankBinding((ConstraintLayout) rootView, backImage, shareImage,
          webView);
    }
    // The failing id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
