/*
 * Gives typed access to the share web item layout: a ConstraintLayout root that is also exposed as
 * moduleBizClShareWeb, and a CommonWebView child. bind requires the web view, found by id among
 * the root's descendants, and throws NullPointerException naming its id when it is absent. The
 * inflate overloads just inflate the layout and pass the root to bind.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

import com.common.bridge.widget.CommonWebView;

public final class ModuleBizLayoutNewsCardShareWebItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout moduleBizClShareWeb;

  @NonNull
  public final CommonWebView moduleBizWebViewShare;

  private ModuleBizLayoutNewsCardShareWebItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout moduleBizClShareWeb,
      @NonNull CommonWebView moduleBizWebViewShare) {
    this.rootView = rootView;
    this.moduleBizClShareWeb = moduleBizClShareWeb;
    this.moduleBizWebViewShare = moduleBizWebViewShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutNewsCardShareWebItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent-derived layout params; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutNewsCardShareWebItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_biz_layout_news_card_share_web_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutNewsCardShareWebItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even if the web view is also missing.
      ConstraintLayout moduleBizClShareWeb = (ConstraintLayout) rootView;

      id = R.id.module_biz_web_view_share;
      CommonWebView moduleBizWebViewShare = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizWebViewShare == null) {
        break missingId;
      }

      return new ModuleBizLayoutNewsCardShareWebItemBinding((ConstraintLayout) rootView,
          moduleBizClShareWeb, moduleBizWebViewShare);
    }
    // id can only be the web view's id here, as that is the single lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
