/*
 * Binds the newspaper article detail layout, a web view surrounded by image buttons, a collect
 * text and a divider, to typed fields. Both inflate overloads inflate the layout resource and then
 * call bind. bind checks eight children in order and builds the immutable holder only after all of
 * them resolve. A missing view makes bind throw, naming the first absent id.
 */
package com.selrovel.zjxw.detail.databinding;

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

import com.common.bridge.widget.CommonWebView;
import com.selrovel.zjxw.detail.R;

/**
 * Holds references to the views of {@code module_detail_activity_newspaper_detail}.
 */
public final class ModuleDetailActivityNewspaperDetailBinding implements ViewBinding {
  /**
   * This is the rootView passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView audioFmImage;

  /**
   * This field is declared as an ImageView, the same as audioFmImage, so the layout must use an
   * ImageView class for iv_audio_fm_container as well.
   */
  @NonNull
  public final ImageView audioFmContainer;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView redBackImage;

  @NonNull
  public final ImageView redShareImage;

  /**
   * Typed only as View, so any widget class under this id is accepted without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final CommonWebView webView;

  /**
   * The constructor is private; bind is the only caller and passes views it has already
   * null-checked.
   */
  private ModuleDetailActivityNewspaperDetailBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView audioFmImage, @NonNull ImageView audioFmContainer,
      @NonNull ImageView closeImage, @NonNull ImageView redBackImage,
      @NonNull ImageView redShareImage, @NonNull View dividerView, @NonNull TextView collectText,
      @NonNull CommonWebView webView) {
    this.root = root;
    this.audioFmImage = audioFmImage;
    this.audioFmContainer = audioFmContainer;
    this.closeImage = closeImage;
    this.redBackImage = redBackImage;
    this.redShareImage = redShareImage;
    this.dividerView = dividerView;
    this.collectText = collectText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailActivityNewspaperDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailActivityNewspaperDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If attachToParent is true, the addView call below
    // attaches the tree and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_activity_newspaper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailActivityNewspaperDetailBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is overwritten with the view being searched for. After a break, it
    // names the first view in this order that is missing.
    missingId: {
      id = R.id.iv_audio_fm;
      ImageView audioFmImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioFmImage == null) {
        break missingId;
      }

      id = R.id.iv_audio_fm_container;
      ImageView audioFmContainer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioFmContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_red_back;
      ImageView redBackImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redBackImage == null) {
        break missingId;
      }

      id = R.id.iv_red_share;
      ImageView redShareImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redShareImage == null) {
        break missingId;
      }

      id = R.id.module_detail_view_divider;
      // This lookup has no cast, so unlike its neighbours it can fail only by being null, never
      // with ClassCastException.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView collectText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      // The same R.id.web_view is also used by the live link layout. Because the lookup searches
      // only under rootView, each binding finds its own web view.
      id = R.id.web_view;
      CommonWebView webView = (CommonWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ModuleDetailActivityNewspaperDetailBinding((ConstraintLayout) rootView,
          audioFmImage, audioFmContainer, closeImage, redBackImage, redShareImage, dividerView,
          collectText, webView);
    }
    // The exception message includes the resolved resource name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
