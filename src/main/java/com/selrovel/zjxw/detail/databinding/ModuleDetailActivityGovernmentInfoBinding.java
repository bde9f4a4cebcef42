/*
 * Binds the government-info screen layout: a ConstraintLayout root with back, close and share
 * icons, a loading view typed as a plain View, and a web view. The inflate overloads create the
 * tree unattached, optionally add it to the parent, and pass it to bind. bind resolves the five
 * ids in order and throws, naming the first one not found.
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

public final class ModuleDetailActivityGovernmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed as View, so callers get no subclass methods without a cast. bind only checks that a view
   * with this id exists.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final CommonWebView webView;

  private ModuleDetailActivityGovernmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivShare,
      @NonNull View loadingView, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailActivityGovernmentInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes produce no params and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailActivityGovernmentInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_activity_government_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailActivityGovernmentInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Unlike the other detail bindings, these ids carry no module prefix: iv_back, for example,
      // rather than module_detail_iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.module_detail_loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ModuleDetailActivityGovernmentInfoBinding((ConstraintLayout) rootView, ivBack,
          ivClose, ivShare, loadingView, webView);
    }
    // id is the last one assigned. For example, it is module_detail_loading_view when ivBack,
    // ivClose and ivShare were found but the loading view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
