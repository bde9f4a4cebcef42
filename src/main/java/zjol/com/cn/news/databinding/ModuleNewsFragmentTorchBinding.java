/*
 * Binds a ConstraintLayout-rooted layout to one required CommonWebView found by R.id.web_view. The
 * inflate overloads build the tree and hand its root to bind. bind returns the binding or throws,
 * naming the missing view. The binding only holds references; it does not configure or load the
 * web view.
 */
package zjol.com.cn.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.bridge.widget.CommonWebView;

import zjol.com.cn.news.R;

public final class ModuleNewsFragmentTorchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null in any binding, since bind checks it before construction.
   */
  @NonNull
  public final CommonWebView webView;

  private ModuleNewsFragmentTorchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentTorchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentTorchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.module_news_fragment_torch, parent, false);
    // With the flag true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentTorchBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    // A single lookup, so any break reports R.id.web_view.
    missingId: {
      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ModuleNewsFragmentTorchBinding((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
