/*
 * Binds the views of module_me_dialog_red_packet into one typed object: a ConstraintLayout root
 * holding close and loading images, an error LinearLayout, a RatioConstraintLayout container and a
 * CommonWebView. The inflate overloads build the tree and call bind, which checks the five ids in
 * declaration order and stops at the first absent one. Only bind calls the private constructor, so
 * every field of a returned binding is non-null. The fields are final and fixed to the views of
 * one inflation.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

import com.obribex.view.ratio.RatioConstraintLayout;
import com.common.bridge.widget.CommonWebView;

public final class ModuleMeDialogRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RatioConstraintLayout containerLayout;

  @NonNull
  public final CommonWebView webView;

  private ModuleMeDialogRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView loadingImage,
      @NonNull LinearLayout errorLayout, @NonNull RatioConstraintLayout containerLayout,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.loadingImage = loadingImage;
    this.errorLayout = errorLayout;
    this.containerLayout = containerLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeDialogRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeDialogRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_me_dialog_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeDialogRedPacketBinding bind(@NonNull View rootView) {
    // id keeps the first missing view's id for the error message.
    int id;
    missingId: {
      // ModuleMeDialogScoreExpireBinding also binds iv_close. The search is confined to this
      // rootView, so each binding gets its own layout's view.
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.module_biz_cl_container;
      RatioConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      // CommonWebView is cast at this assignment, so a different view class under web_view throws
      // ClassCastException instead of taking the error path.
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ModuleMeDialogRedPacketBinding((ConstraintLayout) rootView, closeImage,
          loadingImage, errorLayout, containerLayout, webView);
    }
    // For a tree missing only web_view, the four earlier lookups succeed, id is R.id.web_view, and
    // the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
