/*
 * Connects the simple browser layout, whose root is a ConstraintLayout, to its back icon,
 * navigation container, title text and CommonWebView, and also exposes the root itself as
 * rootLayout. inflate builds the tree and passes it to bind. bind looks up the four children by id
 * and builds the holder only when every one is found, throwing a NullPointerException with the
 * missing id's name otherwise.
 */
package cn.com.jalvimex.me.databinding;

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

import cn.com.jalvimex.me.R;

import com.common.bridge.widget.CommonWebView;

public final class ModuleMeActivitySimpleBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout navContainer;

  /**
   * This is the same object as the private rootView that getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CommonWebView webView;

  /**
   * rootLayout and navContainer share a type with the root, so argument order matters.
   */
  private ModuleMeActivitySimpleBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull ConstraintLayout navContainer,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.navContainer = navContainer;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivitySimpleBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivitySimpleBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the check below, while the parent still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.module_me_activity_simple_browser, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivitySimpleBrowserBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.nav_container;
      ConstraintLayout navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, so it cannot trigger the missing-id path.
      // If the root is not a ConstraintLayout, this throws ClassCastException before tv_title and
      // web_view are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The id assignment resumes here, so a failure below reports tv_title or web_view rather
      // than the root.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Both rootView and rootLayout receive the same root view.
      return new ModuleMeActivitySimpleBrowserBinding((ConstraintLayout) rootView, backIcon,
          navContainer, rootLayout, titleText, webView);
    }
    // For example, if nav_container is missing, id still holds R.id.nav_container and the name
    // ends in ":id/nav_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
