/*
 * Inflates a top-bar layout whose root is a LinearLayout and resolves twenty child views plus the
 * root into public final fields, so callers reach each widget without repeated lookups. Both
 * inflate overloads end in bind, which looks up every required child by id in a fixed order and
 * builds the binding only when all of them are found. The first absent id is turned into its
 * resource name and thrown as a NullPointerException, so a layout that drops or renames one of
 * these ids fails at bind time rather than on first use. The root is exposed twice, through
 * getRoot and the rootLayout field, and both hold the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.AttentionView;

/**
 * View binding for the {@code module_detail_layout_top_bar_web_crystal} layout.
 */
public final class ModuleDetailLayoutTopBarWebCrystalBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; it is set once in the constructor and never reassigned, so a
   * binding stays tied to a single inflation.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRightContainer;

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
   * Same LinearLayout instance as rootView. It comes from casting the bound root, not from an id
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private, so instances come only from bind. bind has already checked every argument for null,
   * and the constructor itself does no checking.
   */
  private ModuleDetailLayoutTopBarWebCrystalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull LinearLayout llRightContainer, @NonNull RelativeLayout lyComment,
      @NonNull RelativeLayout lyPrise, @NonNull RelativeLayout lyShare,
      @NonNull ImageView menuComment, @NonNull TextView menuCommentNum, @NonNull ZanView menuPrised,
      @NonNull TextView menuPrisedNum, @NonNull ImageView menuShare,
      @NonNull TextView menuShareNum, @NonNull ImageView moduleDetailIvCommentHot,
      @NonNull ImageView moduleDetailOfficialCert, @NonNull ImageView moduleDetailSourceCert,
      @NonNull AttentionView moduleDetailTopBarSourceAttentionContainer,
      @NonNull ConstraintLayout moduleDetailTopBarSourceContainer,
      @NonNull ImageView moduleDetailTopBarSourceIcon,
      @NonNull TextView moduleDetailTopBarSourceName, @NonNull ImageView moduleDetailTopFavorite,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llRightContainer = llRightContainer;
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
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the view is left detached for the caller to place.
   */
  @NonNull
  public static ModuleDetailLayoutTopBarWebCrystalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so that the root's LayoutParams are built for it, and
   * always inflates with attachToRoot false. Attachment, if requested, is done by the separate
   * addView below. attachToParent true therefore needs a non-null parent, because addView is
   * called on it directly.
   */
  @NonNull
  public static ModuleDetailLayoutTopBarWebCrystalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_detail_layout_top_bar_web_crystal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown while the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Can be used on a root that was inflated by other means. rootView must be this layout's
   * LinearLayout root, because it is cast to LinearLayout and only its descendants are searched.
   */
  @NonNull
  public static ModuleDetailLayoutTopBarWebCrystalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches rootView's descendants and returns null when none has the id.
      // The generic result is cast to the declared type on assignment, so a view of another class
      // throws ClassCastException instead of taking the missing-id path.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root needs no lookup. The cast comes after the first two checks, so a missing iv_back
      // or iv_close is reported before a root of the wrong class fails with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_right_container;
      LinearLayout llRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRightContainer == null) {
        break missingId;
      }

      // The order of the checks decides which id is reported. If ly_comment and menu_share are
      // both absent, only ly_comment appears in the exception, and restoring it then reveals
      // menu_share on the next run.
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

      // Reached only when all twenty lookups have succeeded. rootView and rootLayout receive the
      // same instance.
      return new ModuleDetailLayoutTopBarWebCrystalBinding((LinearLayout) rootView, ivBack, ivClose,
          llRightContainer, lyComment, lyPrise, lyShare, menuComment, menuCommentNum, menuPrised,
          menuPrisedNum, menuShare, menuShareNum, moduleDetailIvCommentHot,
          moduleDetailOfficialCert, moduleDetailSourceCert, moduleDetailTopBarSourceAttentionContainer,
          moduleDetailTopBarSourceContainer, moduleDetailTopBarSourceIcon,
          moduleDetailTopBarSourceName, moduleDetailTopFavorite, rootLayout);
    }
    // id still holds the last id assigned, which is the one whose lookup failed. getResourceName
    // renders it in package:type/entry form, so a missing iv_close yields a message ending in
    // id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
