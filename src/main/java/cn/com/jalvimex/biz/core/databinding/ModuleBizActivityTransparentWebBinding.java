/*
 * Binds the module_biz_activity_transparent_web layout to typed fields: a ConstraintLayout root
 * holding a CommonLoadPlaceholder and a CommonWebView. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id and returns a binding only when both are
 * present, otherwise it throws. Callers then reach the children through the public final fields
 * and the root through getRoot.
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
import com.selrovel.core.ui.widget.CommonLoadPlaceholder;

public final class ModuleBizActivityTransparentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonLoadPlaceholder loadPlaceholder;

  @NonNull
  public final CommonWebView webView;

  private ModuleBizActivityTransparentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLoadPlaceholder loadPlaceholder, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.loadPlaceholder = loadPlaceholder;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizActivityTransparentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizActivityTransparentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root can get layout params from it. Attaching is done
    // separately below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_activity_transparent_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizActivityTransparentWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.load_placeholder;
      CommonLoadPlaceholder loadPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (loadPlaceholder == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs only after both children are found. If the passed root is not a
      // ConstraintLayout, it throws ClassCastException rather than the missing-view error.
      return new ModuleBizActivityTransparentWebBinding((ConstraintLayout) rootView,
          loadPlaceholder, webView);
    }
    // Turns the numeric id into its package:type/entry resource name. For example, if only the web
    // view is absent, id still holds R.id.web_view, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
