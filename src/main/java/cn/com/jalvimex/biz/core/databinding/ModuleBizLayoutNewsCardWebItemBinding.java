/*
 * Gives typed access to the news card web item layout: a ConstraintLayout root (exposed again as
 * moduleBizClWebContainer), a CommonWebView and an ImageView. Callers inflate through either
 * inflate overload or bind an existing root. bind casts the root first, then checks the web view
 * and the image in that order. It returns a binding only when both exist, otherwise it throws
 * NullPointerException with the missing id's resource name.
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

public final class ModuleBizLayoutNewsCardWebItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout moduleBizClWebContainer;

  @NonNull
  public final CommonWebView moduleBizWebViewNewsCard;

  @NonNull
  public final ImageView moduleBizWebViewShareAiFlag;

  private ModuleBizLayoutNewsCardWebItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout moduleBizClWebContainer,
      @NonNull CommonWebView moduleBizWebViewNewsCard,
      @NonNull ImageView moduleBizWebViewShareAiFlag) {
    this.rootView = rootView;
    this.moduleBizClWebContainer = moduleBizClWebContainer;
    this.moduleBizWebViewNewsCard = moduleBizWebViewNewsCard;
    this.moduleBizWebViewShareAiFlag = moduleBizWebViewShareAiFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutNewsCardWebItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutNewsCardWebItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the layout
    // root that bind expects, never the parent.
    View root = inflater.inflate(R.layout.module_biz_layout_news_card_web_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutNewsCardWebItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast ahead of the lookups: a wrong root type fails with ClassCastException before either
      // child is examined.
      ConstraintLayout moduleBizClWebContainer = (ConstraintLayout) rootView;

      id = R.id.module_biz_web_view_news_card;
      CommonWebView moduleBizWebViewNewsCard = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizWebViewNewsCard == null) {
        break missingId;
      }

      // Checked only after the web view was found; if both are missing the error names
      // module_biz_web_view_news_card.
      id = R.id.module_biz_web_view_share_ai_flag;
      ImageView moduleBizWebViewShareAiFlag = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizWebViewShareAiFlag == null) {
        break missingId;
      }

      return new ModuleBizLayoutNewsCardWebItemBinding((ConstraintLayout) rootView,
          moduleBizClWebContainer, moduleBizWebViewNewsCard, moduleBizWebViewShareAiFlag);
    }
    // getResourceName expands the id into the form package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
