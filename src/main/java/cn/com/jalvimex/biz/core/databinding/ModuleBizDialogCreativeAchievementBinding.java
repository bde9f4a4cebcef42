/*
 * Wraps one inflated dialog layout and holds direct references to its eight child views, so
 * callers read them as fields instead of looking them up. Both inflate overloads build the view
 * tree from module_biz_dialog_creative_achievement and pass its root to bind. bind looks up each
 * child by id in a fixed order and builds an instance only when every one is found. The fields are
 * final and set once in the private constructor, so an instance keeps pointing at the tree it was
 * bound to.
 */
package cn.com.jalvimex.biz.core.databinding;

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

import cn.com.jalvimex.biz.core.R;

import com.common.bridge.widget.CommonWebView;

/**
 * Instances come only from bind, because the constructor is private, so a caller never holds one
 * with a null child field.
 */
public final class ModuleBizDialogCreativeAchievementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChaoLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view under web_view in the layout must be a CommonWebView or a subclass, or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final CommonWebView webView;

  private ModuleBizDialogCreativeAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChaoLogo, @NonNull ImageView ivClose, @NonNull ImageView ivPic,
      @NonNull TextView tvPublish, @NonNull TextView tvShare, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.ivChaoLogo = ivChaoLogo;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.tvPublish = tvPublish;
    this.tvShare = tvShare;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogCreativeAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so LayoutInflater ignores the root's layout_ attributes; they only take
    // effect once the root is added to a parent by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogCreativeAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root. Passing false keeps inflate
    // returning the layout root rather than parent, so bind gets the right view; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.module_biz_dialog_creative_achievement, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogCreativeAchievementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_chao_logo;
      ImageView ivChaoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChaoLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ModuleBizDialogCreativeAchievementBinding((ConstraintLayout) rootView, ivChaoLogo,
          ivClose, ivPic, tvPublish, tvShare, tvSubtitle, tvTitle, webView);
    }
    // Reached only through a break, with id holding the first id in lookup order that had no view.
    // For example, if iv_close is absent, id is R.id.iv_close and tv_publish onward is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
