/*
 * Ties the views of the module_biz_dialog_web layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which finds the close image, the inner container and the web view
 * by id. An instance is made only after all three lookups succeed, so its public fields are never
 * null. Otherwise bind throws, naming the first missing id.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

import com.common.bridge.widget.CommonWebView;

public final class ModuleBizDialogWebBinding implements ViewBinding {
  /**
   * Top-level view of the layout, held privately and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout moduleBizClContainer;

  @NonNull
  public final CommonWebView webView;

  private ModuleBizDialogWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout moduleBizClContainer, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.moduleBizClContainer = moduleBizClContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout parameters and the
    // returned view is the new root rather than parent; attaching happens in the next step.
    View root = inflater.inflate(R.layout.module_biz_dialog_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.module_biz_cl_container;
      ConstraintLayout moduleBizClContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizClContainer == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout; any other type fails
      // here with ClassCastException.
      return new ModuleBizDialogWebBinding((ConstraintLayout) rootView, ivClose,
          moduleBizClContainer, webView);
    }
    // Reached only by a break, when id holds the id just looked up; for example, R.id.web_view
    // when only the web view is absent, which is then turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
