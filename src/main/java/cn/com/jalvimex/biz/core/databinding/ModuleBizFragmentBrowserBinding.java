/*
 * Gives typed access to the loading indicator and the CommonWebView in the
 * module_biz_fragment_browser layout, under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind looks up the loading view first and then the web view, stops at the first one that is
 * absent, and throws a NullPointerException that names its id. When both are found, the private
 * constructor stores them together with the root.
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
import com.selrovel.core.ui.widget.LoadingLogoView;

public final class ModuleBizFragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked first in bind, so if both children are missing, the error names
   * module_biz_web_loading.
   */
  @NonNull
  public final LoadingLogoView moduleBizWebLoading;

  @NonNull
  public final CommonWebView webView;

  private ModuleBizFragmentBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingLogoView moduleBizWebLoading, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.moduleBizWebLoading = moduleBizWebLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizFragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizFragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.module_biz_fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizFragmentBrowserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break jumps straight to the throw, carrying the id of the lookup that failed. Completing
    // the block returns the binding.
    missingId: {
      id = R.id.module_biz_web_loading;
      LoadingLogoView moduleBizWebLoading = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizWebLoading == null) {
        break missingId;
      }

      // Reached only if the loading view was found. If this lookup fails, the error names
      // R.id.web_view.
      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Both children are non-null here. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ModuleBizFragmentBrowserBinding((ConstraintLayout) rootView, moduleBizWebLoading,
          webView);
    }
    // Converts the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
