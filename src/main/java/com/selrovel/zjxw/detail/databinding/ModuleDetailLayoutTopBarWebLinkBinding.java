/*
 * Inflates a top-bar layout whose root is a ConstraintLayout and holds nineteen looked-up child
 * views, plus the root, as public final fields. Both inflate overloads end in bind. bind fetches
 * each required child by id in a fixed sequence and constructs the binding only if none is null;
 * otherwise it reports the first missing id by resource name in a NullPointerException. The root
 * reaches callers through getRoot and the rootLayout field, which reference the same view. Unlike
 * the LinearLayout-rooted top bar, there is no right-hand container lookup here.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.AttentionView;

/**
 * View binding for the {@code module_detail_layout_top_bar_web_link} layout.
 */
public final class ModuleDetailLayoutTopBarWebLinkBinding implements ViewBinding {
  /**
   * Root view of one inflation; it is assigned once and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout lyComment;

  @NonNull
  public final RelativeLayout lyPrise;

  @NonNull
  public final RelativeLayout lyShare;

  @NonNull
  public final ImageView menuComment;

  @NonNull
  public final TextView menuCommentNum;

  @NonNull
  public final ZanView menuPrised;

  @NonNull
  public final TextView menuPrisedNum;

  @NonNull
  public final ImageView menuShare;

  @NonNull
  public final TextView menuShareNum;

  @NonNull
  public final ImageView moduleDetailIvCommentHot;

  @NonNull
  public final ImageView moduleDetailOfficialCert;

  @NonNull
  public final ImageView moduleDetailSourceCert;

  @NonNull
  public final AttentionView moduleDetailTopBarSourceAttentionContainer;

  @NonNull
  public final ConstraintLayout moduleDetailTopBarSourceContainer;

  @NonNull
  public final ImageView moduleDetailTopBarSourceIcon;

  @NonNull
  public final TextView moduleDetailTopBarSourceName;

  @NonNull
  public final ImageView moduleDetailTopFavorite;

  /**
   * Same ConstraintLayout object as rootView. bind obtains it by a cast, so it is never checked as
   * a missing id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only bind calls this constructor, after it has confirmed that each child lookup returned a
   * view. No validation happens here.
   */
  private ModuleDetailLayoutTopBarWebLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull RelativeLayout lyComment,
      @NonNull RelativeLayout lyPrise, @NonNull RelativeLayout lyShare,
      @NonNull ImageView menuComment, @NonNull TextView menuCommentNum, @NonNull ZanView menuPrised,
      @NonNull TextView menuPrisedNum, @NonNull ImageView menuShare,
      @NonNull TextView menuShareNum, @NonNull ImageView moduleDetailIvCommentHot,
      @NonNull ImageView moduleDetailOfficialCert, @NonNull ImageView moduleDetailSourceCert,
      @NonNull AttentionView moduleDetailTopBarSourceAttentionContainer,
      @NonNull ConstraintLayout moduleDetailTopBarSourceContainer,
      @NonNull ImageView moduleDetailTopBarSourceIcon,
      @NonNull TextView moduleDetailTopBarSourceName, @NonNull ImageView moduleDetailTopFavorite,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.lyComment = lyComment;
    this.lyPrise = lyPrise;
    this.lyShare = lyShare;
    this.menuComment = menuComment;
    this.menuCommentNum = menuCommentNum;
    this.menuPrised = menuPrised;
    this.menuPrisedNum = menuPrisedNum;
    this.menuShare = menuShare;
    this.menuShareNum = menuShareNum;
    this.moduleDetailIvCommentHot = moduleDetailIvCommentHot;
    this.moduleDetailOfficialCert = moduleDetailOfficialCert;
    this.moduleDetailSourceCert = moduleDetailSourceCert;
    this.moduleDetailTopBarSourceAttentionContainer = moduleDetailTopBarSourceAttentionContainer;
    this.moduleDetailTopBarSourceContainer = moduleDetailTopBarSourceContainer;
    this.moduleDetailTopBarSourceIcon = moduleDetailTopBarSourceIcon;
    this.moduleDetailTopBarSourceName = moduleDetailTopBarSourceName;
    this.moduleDetailTopFavorite = moduleDetailTopFavorite;
    this.rootLayout = rootLayout;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers can use constraint-specific APIs
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutTopBarWebLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes yield no LayoutParams.
    // The caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for building LayoutParams, and inflation never
   * attaches. A true attachToParent makes a separate addView call, which requires parent to be
   * non-null.
   */
  @NonNull
  public static ModuleDetailLayoutTopBarWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_detail_layout_top_bar_web_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing id throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. Any other class fails the cast, and a
   * container wrapped around the root would hide nothing but would not be cast correctly either.
   */
  @NonNull
  public static ModuleDetailLayoutTopBarWebLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findChildViewById looks among rootView's descendants and gives null when the id is absent.
      // The result is cast to ImageView on assignment, so a view of the wrong type raises
      // ClassCastException rather than breaking out.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup is needed for the root. Placing the cast after the iv_back and iv_close checks
      // means those two missing ids are reported before a root-type mismatch.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ly_comment;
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

      id = R.id.menu_comment_num;
      TextView menuCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (menuCommentNum == null) {
        break missingId;
      }

      // If this id is absent but ly_comment is present, the exception names menu_prised. Only the
      // first failing id in this order is ever reported.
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

      id = R.id.module_detail_iv_comment_hot;
      ImageView moduleDetailIvCommentHot = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailIvCommentHot == null) {
        break missingId;
      }

      id = R.id.module_detail_official_cert;
      ImageView moduleDetailOfficialCert = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailOfficialCert == null) {
        break missingId;
      }

      id = R.id.module_detail_source_cert;
      ImageView moduleDetailSourceCert = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailSourceCert == null) {
        break missingId;
      }

      id = R.id.module_detail_top_bar_source_attention_container;
      AttentionView moduleDetailTopBarSourceAttentionContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTopBarSourceAttentionContainer == null) {
        break missingId;
      }

      id = R.id.module_detail_top_bar_source_container;
      ConstraintLayout moduleDetailTopBarSourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTopBarSourceContainer == null) {
        break missingId;
      }

      id = R.id.module_detail_top_bar_source_icon;
      ImageView moduleDetailTopBarSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTopBarSourceIcon == null) {
        break missingId;
      }

      id = R.id.module_detail_top_bar_source_name;
      TextView moduleDetailTopBarSourceName = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTopBarSourceName == null) {
        break missingId;
      }

      id = R.id.module_detail_top_favorite;
      ImageView moduleDetailTopFavorite = ViewBindings.findChildViewById(rootView, id);
      if (moduleDetailTopFavorite == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. rootView and rootLayout are passed the
      // same instance.
      return new ModuleDetailLayoutTopBarWebLinkBinding((ConstraintLayout) rootView, ivBack, ivClose,
          lyComment, lyPrise, lyShare, menuComment, menuCommentNum, menuPrised, menuPrisedNum,
          menuShare, menuShareNum, moduleDetailIvCommentHot, moduleDetailOfficialCert,
          moduleDetailSourceCert, moduleDetailTopBarSourceAttentionContainer,
          moduleDetailTopBarSourceContainer, moduleDetailTopBarSourceIcon,
          moduleDetailTopBarSourceName, moduleDetailTopFavorite, rootLayout);
    }
    // id was last set to the failing lookup's id. getResourceName gives package:type/entry, so a
    // missing menu_share_num produces a message ending in id/menu_share_num.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any return value, so callers never see a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
