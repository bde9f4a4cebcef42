/*
 * Binds a layout with a FrameLayout root to an empty-state container, a LinearLayout holding the
 * web view, a ViewStub, the root itself and a CommonWebView. inflate builds the tree and passes it
 * to bind, which resolves every child id before the private constructor runs. rootFrame and
 * rootView hold the same object, one public and one reached through getRoot.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.bridge.widget.CommonWebView;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailActivityWebLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final LinearLayout webViewContainer;

  /**
   * Holds the stub itself; after the stub is inflated it leaves the hierarchy, so this reference
   * then points at a view that is no longer in the tree.
   */
  @NonNull
  public final ViewStub countDownTaskStub;

  /**
   * Same instance as rootView, found by cast rather than by id, so it cannot be reported missing.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final CommonWebView webView;

  private ModuleDetailActivityWebLinkBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyContainer, @NonNull LinearLayout webViewContainer,
      @NonNull ViewStub countDownTaskStub, @NonNull FrameLayout rootFrame,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.webViewContainer = webViewContainer;
    this.countDownTaskStub = countDownTaskStub;
    this.rootFrame = rootFrame;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailActivityWebLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailActivityWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; when attachToParent is true it must be non-null and
    // receives the root here, so the returned binding still wraps the layout's own root.
    View root = inflater.inflate(R.layout.module_detail_activity_web_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailActivityWebLinkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, with its id in "id".
    int id;
    missingId: {
      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.ll_web_view_container;
      LinearLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The stub is found only while it is still in the tree, so bind must run before anything
      // inflates it; binding an already-expanded layout would stop here.
      id = R.id.module_biz_view_stub_count_down_task;
      ViewStub countDownTaskStub = ViewBindings.findChildViewById(rootView, id);
      if (countDownTaskStub == null) {
        break missingId;
      }

      // No lookup and no id update: the root is cast directly, and a root that is not a
      // FrameLayout throws a ClassCastException instead of the missing-view exception.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootFrame.
      return new ModuleDetailActivityWebLinkBinding((FrameLayout) rootView, emptyContainer,
          webViewContainer, countDownTaskStub, rootFrame, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
