/*
 * Binds a layout with a ConstraintLayout root to four typed children: an empty-state FrameLayout,
 * a loading view, a SubjectTopBar and a CommonWebView. inflate builds the tree and hands it to
 * bind, which finds all four ids before the private constructor runs, so every field of a binding
 * is non-null.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.bridge.widget.CommonWebView;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.topbar.SubjectTopBar;

public final class ModuleDetailActivitySubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final View loadingView;

  @NonNull
  public final SubjectTopBar topBar;

  @NonNull
  public final CommonWebView webView;

  /**
   * Private, so bind is the only way to create a binding and the non-null guarantee holds.
   */
  private ModuleDetailActivitySubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout emptyContainer, @NonNull View loadingView,
      @NonNull SubjectTopBar topBar, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailActivitySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching it separately keeps the layout's root as the
    // returned view, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_activity_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailActivitySubjectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, with its id in "id".
    int id;
    // Order of lookups decides which id is reported when more than one view is absent: the first
    // missing one, starting with the empty container.
    missingId: {
      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // The field names loadingView and topBar do not match their ids, so a layout change must
      // keep these module_detail ids, not the field names.
      id = R.id.module_detail_loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.module_detail_topbar;
      SubjectTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root of any other class throws a ClassCastException here, after all four children were
      // found.
      return new ModuleDetailActivitySubjectBinding((ConstraintLayout) rootView, emptyContainer,
          loadingView, topBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
