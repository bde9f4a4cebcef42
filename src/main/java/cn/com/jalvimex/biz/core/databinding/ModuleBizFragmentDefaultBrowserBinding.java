/*
 * Holds typed references to eight views of one inflated layout, plus the root ConstraintLayout,
 * which it stores in two fields. Both inflate overloads end in bind, which resolves every id
 * before the private constructor runs, so an instance never has a null field. The root is passed
 * to the constructor twice: as rootLayout, which getRoot returns, and as the public rootView
 * field. Both fields therefore name the same object.
 */
package cn.com.jalvimex.biz.core.databinding;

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

import cn.com.jalvimex.biz.core.R;

import com.common.bridge.widget.CommonWebView;

public final class ModuleBizFragmentDefaultBrowserBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRedBack;

  @NonNull
  public final ImageView ivRedShare;

  @NonNull
  public final ConstraintLayout moduleBizNavContainer;

  @NonNull
  public final View moduleDetailViewDivider;

  /**
   * Not found by id: bind fills it with the root itself, so getRoot() == rootView holds for every
   * instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvRedTitle;

  @NonNull
  public final CommonWebView webView;

  private ModuleBizFragmentDefaultBrowserBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivRedBack, @NonNull ImageView ivRedShare,
      @NonNull ConstraintLayout moduleBizNavContainer, @NonNull View moduleDetailViewDivider,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvCollect,
      @NonNull TextView tvRedTitle, @NonNull CommonWebView webView) {
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.ivRedBack = ivRedBack;
    this.ivRedShare = ivRedShare;
    this.moduleBizNavContainer = moduleBizNavContainer;
    this.moduleDetailViewDivider = moduleDetailViewDivider;
    this.rootView = rootView;
    this.tvCollect = tvCollect;
    this.tvRedTitle = tvRedTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleBizFragmentDefaultBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes yield no LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizFragmentDefaultBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the inflater never attaches; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.module_biz_fragment_default_browser, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizFragmentDefaultBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; with iv_red_share and web_view both
      // missing, the message names iv_red_share.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_red_back;
      ImageView ivRedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRedBack == null) {
        break missingId;
      }

      id = R.id.iv_red_share;
      ImageView ivRedShare = ViewBindings.findChildViewById(rootView, id);
      if (ivRedShare == null) {
        break missingId;
      }

      id = R.id.module_biz_nav_container;
      ConstraintLayout moduleBizNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizNavContainer == null) {
        break missingId;
      }

      id = R.id.module_detail_view_divider;
      View moduleDetailViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailViewDivider == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break out. Because this cast sits before the tv_collect lookup,
      // a root that is not a ConstraintLayout throws ClassCastException here even if tv_collect,
      // tv_red_title or web_view is also missing.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_red_title;
      TextView tvRedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root appears twice, as the cast first argument and as rootView1, which is the same
      // object.
      return new ModuleBizFragmentDefaultBrowserBinding((ConstraintLayout) rootView, ivClose,
          ivRedBack, ivRedShare, moduleBizNavContainer, moduleDetailViewDivider, rootView1,
          tvCollect, tvRedTitle, webView);
    }
    // Reached only through a break; the id becomes its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
