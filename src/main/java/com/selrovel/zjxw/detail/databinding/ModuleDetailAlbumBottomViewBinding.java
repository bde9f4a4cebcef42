/*
 * Binds a bottom bar layout whose root is a LinearLayout to typed references for its comment, like
 * and share areas, their icons and count labels, a favourite icon, a hot-comment icon and a
 * comment text view. inflate builds the tree and hands it to bind, which resolves each child id in
 * turn and builds the binding only when none is missing. The container field is the root itself,
 * so the binding holds the root twice: privately as rootView and publicly as container. Once
 * built, each field is final and non-null.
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

public final class ModuleDetailAlbumBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed as a public field rather than only through getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final RelativeLayout priseLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final ImageView menuComment;

  @NonNull
  public final TextView menuCommentsNum;

  /**
   * Typed as ZanView so the like control's own methods are reachable without a cast; a view of
   * another class under this id would throw a ClassCastException in bind.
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
  public final ImageView bottomFavorite;

  @NonNull
  public final ImageView commentHot;

  @NonNull
  public final TextView tvComment;

  /**
   * Private, so bind is the only source of instances and every field is known to be non-null.
   */
  private ModuleDetailAlbumBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout commentLayout,
      @NonNull RelativeLayout priseLayout, @NonNull RelativeLayout shareLayout,
      @NonNull ImageView menuComment, @NonNull TextView menuCommentsNum,
      @NonNull ZanView menuPrised, @NonNull TextView menuPrisedNum, @NonNull ImageView menuShare,
      @NonNull TextView menuShareNum, @NonNull ImageView bottomFavorite,
      @NonNull ImageView commentHot, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.container = container;
    this.commentLayout = commentLayout;
    this.priseLayout = priseLayout;
    this.shareLayout = shareLayout;
    this.menuComment = menuComment;
    this.menuCommentsNum = menuCommentsNum;
    this.menuPrised = menuPrised;
    this.menuPrisedNum = menuPrisedNum;
    this.menuShare = menuShare;
    this.menuShareNum = menuShareNum;
    this.bottomFavorite = bottomFavorite;
    this.commentHot = commentHot;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailAlbumBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailAlbumBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; when attachToParent is true, parent must be
    // non-null and the root is added here, so the binding still wraps the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.module_detail_album_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailAlbumBottomViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, with its id in "id".
    int id;
    missingId: {
      // The root cast runs before any lookup and does not set id, so a root that is not a
      // LinearLayout fails at once with a ClassCastException and none of the children are checked.
      LinearLayout container = (LinearLayout) rootView;

      // From here lookups run in field order; the first missing id ends the search and is the one
      // named in the exception.
      id = R.id.ly_comment;
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ly_prise;
      RelativeLayout priseLayout = ViewBindings.findChildViewById(rootView, id);
      if (priseLayout == null) {
        break missingId;
      }

      id = R.id.ly_share;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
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

      // The like control is looked up as a ZanView, so the layout must declare that class under
      // this id.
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

      // The ids for bottomFavorite and commentHot carry a module_detail prefix that their field
      // names lack, so layout edits must keep these ids.
      id = R.id.module_detail_iv_bottom_favorite;
      ImageView bottomFavorite = ViewBindings.findChildViewById(rootView, id);
      if (bottomFavorite == null) {
        break missingId;
      }

      id = R.id.module_detail_iv_comment_hot;
      ImageView commentHot = ViewBindings.findChildViewById(rootView, id);
      if (commentHot == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, both pointing to the
      // same LinearLayout.
      return new ModuleDetailAlbumBottomViewBinding((LinearLayout) rootView, container,
          commentLayout, priseLayout, shareLayout, menuComment, menuCommentsNum, menuPrised,
          menuPrisedNum, menuShare, menuShareNum, bottomFavorite, commentHot, tvComment);
    }
    // Converts the int id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
