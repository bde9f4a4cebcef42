/*
 * Binds the children of the module_detail_bottom_view layout to typed final fields, so callers
 * reach each one without repeated lookups. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up every required child by id in a fixed order and builds the binding,
 * or throws with the resource name of the first id it cannot find. The root must be a
 * LinearLayout, and it is exposed through both getRoot and the container field. The constructor is
 * private, so instances come only from bind.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailBottomViewBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it to satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, not a nested child, because bind casts rootView
   * instead of looking up an id for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout lyComment;

  @NonNull
  public final RelativeLayout lyPrise;

  @NonNull
  public final RelativeLayout lyShare;

  @NonNull
  public final ImageView menuComment;

  @NonNull
  public final TextView menuCommentsNum;

  /**
   * The view under menu_prised must be a ZanView or a subclass, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ZanView menuPrised;

  @NonNull
  public final TextView menuPrisedNum;

  @NonNull
  public final ImageView menuShare;

  @NonNull
  public final TextView menuShareNum;

  @NonNull
  public final ImageView moduleDetailIvBottomFavorite;

  @NonNull
  public final ImageView moduleDetailIvCommentHot;

  @NonNull
  public final TextView tvComment;

  private ModuleDetailBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout lyComment,
      @NonNull RelativeLayout lyPrise, @NonNull RelativeLayout lyShare,
      @NonNull ImageView menuComment, @NonNull TextView menuCommentsNum, @NonNull ZanView menuPrised,
      @NonNull TextView menuPrisedNum, @NonNull ImageView menuShare, @NonNull TextView menuShareNum,
      @NonNull ImageView moduleDetailIvBottomFavorite, @NonNull ImageView moduleDetailIvCommentHot,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.container = container;
    this.lyComment = lyComment;
    this.lyPrise = lyPrise;
    this.lyShare = lyShare;
    this.menuComment = menuComment;
    this.menuCommentsNum = menuCommentsNum;
    this.menuPrised = menuPrised;
    this.menuPrisedNum = menuPrisedNum;
    this.menuShare = menuShare;
    this.menuShareNum = menuShareNum;
    this.moduleDetailIvBottomFavorite = moduleDetailIvBottomFavorite;
    this.moduleDetailIvCommentHot = moduleDetailIvCommentHot;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated view rather than parent; parent
    // only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.module_detail_bottom_view, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailBottomViewBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before a missing child is checked.
    LinearLayout container = (LinearLayout) rootView;

    // id is set before each lookup so that after a break it still holds the id of the view that
    // was not found.
    int id;
    // The labeled block sends every failed lookup to one shared error path, and only a complete
    // set of views reaches the return. If several ids are missing, the first in this order is
    // reported; for example, when both ly_share and tv_comment are absent, the message names
    // ly_share.
    missingId: {
      id = R.id.ly_comment;
      // findChildViewById searches the views under the root, not the root itself, and returns null
      // when none matches.
      RelativeLayout lyComment = ViewBindings.findChildViewById(rootView, id);
      if (lyComment == null) {
        break missingId;
      }

      id = R.id.ly_prise;
      RelativeLayout lyPrise = ViewBindings.findChildViewById(rootView, id);
      if (lyPrise == null) {
        break missingId;
      }

      id = R.id.ly_share;
      RelativeLayout lyShare = ViewBindings.findChildViewById(rootView, id);
      if (lyShare == null) {
        break missingId;
      }

      id = R.id.menu_comment;
      ImageView menuComment = ViewBindings.findChildViewById(rootView, id);
      if (menuComment == null) {
        break missingId;
      }

      id = R.id.menu_comments_num;
      TextView menuCommentsNum = ViewBindings.findChildViewById(rootView, id);
      if (menuCommentsNum == null) {
        break missingId;
      }

      id = R.id.menu_prised;
      ZanView menuPrised = ViewBindings.findChildViewById(rootView, id);
      if (menuPrised == null) {
        break missingId;
      }

      id = R.id.menu_prised_num;
      TextView menuPrisedNum = ViewBindings.findChildViewById(rootView, id);
      if (menuPrisedNum == null) {
        break missingId;
      }

      id = R.id.menu_share;
      ImageView menuShare = ViewBindings.findChildViewById(rootView, id);
      if (menuShare == null) {
        break missingId;
      }

      id = R.id.menu_share_num;
      TextView menuShareNum = ViewBindings.findChildViewById(rootView, id);
      if (menuShareNum == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_bottom_favorite;
      ImageView moduleDetailIvBottomFavorite = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailIvBottomFavorite == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_comment_hot;
      ImageView moduleDetailIvCommentHot = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailIvCommentHot == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      return new ModuleDetailBottomViewBinding((LinearLayout) rootView, container, lyComment,
          lyPrise, lyShare, menuComment, menuCommentsNum, menuPrised, menuPrisedNum, menuShare,
          menuShareNum, moduleDetailIvBottomFavorite, moduleDetailIvCommentHot, tvComment);
    }
    // Reached only through a break; turns the numeric id into its full resource name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
