/*
 * Holds direct references to three views of the module_biz_dialog_video_red_packet layout under a
 * ConstraintLayout root: an ImageView, a RatioConstraintLayout and a CommonWebView. inflate
 * creates the tree and passes it to bind, which looks each id up and returns a complete binding or
 * throws.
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

import com.obribex.view.ratio.RatioConstraintLayout;
import com.common.bridge.widget.CommonWebView;

public final class ModuleBizDialogVideoRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RatioConstraintLayout moduleBizClContainer;

  /**
   * Typed as CommonWebView, so the view with id web_view must be that class or the lookup's cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CommonWebView webView;

  private ModuleBizDialogVideoRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RatioConstraintLayout moduleBizClContainer,
      @NonNull CommonWebView webView) {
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
  public static ModuleBizDialogVideoRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogVideoRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for the root's layout params; attachToParent decides separately
    // whether addView runs, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.module_biz_dialog_video_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogVideoRedPacketBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.module_biz_cl_container;
      RatioConstraintLayout moduleBizClContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizClContainer == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached once all three views are found; rootView must be a ConstraintLayout for this
      // cast to succeed.
      return new ModuleBizDialogVideoRedPacketBinding((ConstraintLayout) rootView, ivClose,
          moduleBizClContainer, webView);
    }
    // For a layout lacking module_biz_cl_container, iv_close is found first, then the second
    // lookup fails and id is left at module_biz_cl_container, which is what the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
