/*
 * Turns the live link screen layout into typed view references. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child by id, in a fixed order, and
 * either returns an instance whose fields never change or throws when a view is absent. The root
 * view is used for two fields, because it also serves as the container field.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.bridge.widget.CommonWebView;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.DetailBottomView;

/**
 * Holds references to the views of {@code module_detail_activity_live_link}.
 */
public final class ModuleDetailActivityLiveLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final DetailBottomView detailBottomContainer;

  /**
   * This is not looked up by id. bind assigns the root view itself, so container and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final CommonWebView webView;

  private ModuleDetailActivityLiveLinkBinding(@NonNull RelativeLayout root,
      @NonNull DetailBottomView detailBottomContainer, @NonNull RelativeLayout container,
      @NonNull FrameLayout emptyContainer, @NonNull CommonWebView webView) {
    this.root = root;
    this.detailBottomContainer = detailBottomContainer;
    this.container = container;
    this.emptyContainer = emptyContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailActivityLiveLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a parent. They come
    // from whatever view group the root is added to later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailActivityLiveLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater itself never attaches the tree.
    // Attaching happens through addView below, so calling with attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_detail_activity_live_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailActivityLiveLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break therefore leaves id holding the first missing
    // view in this order, and the code after the block reports that id.
    missingId: {
      id = R.id.detail_bottom_container;
      DetailBottomView detailBottomContainer =
          (DetailBottomView) ViewBindings.findChildViewById(rootView, id);
      if (detailBottomContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout. Likewise, each
      // typed lookup throws ClassCastException rather than the NullPointerException below when the
      // view with that id has a different class.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.empty_container;
      FrameLayout emptyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = (CommonWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ModuleDetailActivityLiveLinkBinding((RelativeLayout) rootView,
          detailBottomContainer, container, emptyContainer, webView);
    }
    // getResourceName turns the int id into its full resource name. For example, a missing
    // web_view gives a message ending in id/web_view, which is easier to trace than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
