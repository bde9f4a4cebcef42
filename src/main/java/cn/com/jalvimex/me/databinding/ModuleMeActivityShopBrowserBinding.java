/*
 * Connects the shop browser layout, whose root is a ConstraintLayout, to its close, back and share
 * icons, its title text and a CommonWebView. Inflating and binding follow a fixed path: inflate
 * builds the tree, and bind looks up the five children in the order of their id names. bind builds
 * the holder only if all five are present, and otherwise throws a NullPointerException naming the
 * first id it could not find.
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

public final class ModuleMeActivityShopBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CommonWebView webView;

  /**
   * Three arguments are ImageView, so their order must match the call in bind or the close, back
   * and share fields point at the wrong icons.
   */
  private ModuleMeActivityShopBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView backIcon, @NonNull ImageView shareIcon,
      @NonNull TextView titleText, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityShopBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityShopBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.module_me_activity_shop_browser, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityShopBrowserBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // Order is alphabetical by id: iv_close, then iv_red_back, iv_red_share, tv_red_title,
      // web_view. If iv_close is missing, nothing after it is checked.
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.tv_red_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ModuleMeActivityShopBrowserBinding((ConstraintLayout) rootView, closeIcon,
          backIcon, shareIcon, titleText, webView);
    }
    // For example, a missing web_view yields the message "Missing required view with ID: "
    // followed by a name ending in ":id/web_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
