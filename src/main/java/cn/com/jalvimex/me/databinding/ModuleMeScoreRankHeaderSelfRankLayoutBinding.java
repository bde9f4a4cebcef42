/*
 * Holds references to the views of the rank header's own-rank layout: a ConstraintLayout root, a
 * nested container, three ImageViews, a LinearLayout, a Space and four TextViews. bind checks ten
 * ids in a fixed order and stops at the first absent one. Only when every id resolves does it call
 * the private constructor, and both inflate overloads end in bind. Field names differ from the
 * ids: headerCertIcon comes from iv_header_cert and headerOfficialCertIcon from
 * module_me_header_official_cert.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeScoreRankHeaderSelfRankLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested container found by id container_self_rank inside the root; it is a separate view from
   * rootView, which is the layout's top view.
   */
  @NonNull
  public final ConstraintLayout containerSelfRank;

  @NonNull
  public final ImageView headerCertIcon;

  @NonNull
  public final ImageView headerPortraitIcon;

  @NonNull
  public final LinearLayout columnNameLayout;

  @NonNull
  public final ImageView headerOfficialCertIcon;

  /**
   * Found by R.id.space; the same id name appears in other layouts here, but each binding searches
   * only within its own root.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView headerColumnScore;

  @NonNull
  public final TextView headerNickName;

  @NonNull
  public final TextView headerRank;

  @NonNull
  public final TextView headerScore;

  /**
   * Receives views that bind has already checked for null; the constructor is private, so no
   * instance can be built with a missing view.
   */
  private ModuleMeScoreRankHeaderSelfRankLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerSelfRank, @NonNull ImageView headerCertIcon,
      @NonNull ImageView headerPortraitIcon, @NonNull LinearLayout columnNameLayout,
      @NonNull ImageView headerOfficialCertIcon, @NonNull Space space,
      @NonNull TextView headerColumnScore, @NonNull TextView headerNickName,
      @NonNull TextView headerRank, @NonNull TextView headerScore) {
    this.rootView = rootView;
    this.containerSelfRank = containerSelfRank;
    this.headerCertIcon = headerCertIcon;
    this.headerPortraitIcon = headerPortraitIcon;
    this.columnNameLayout = columnNameLayout;
    this.headerOfficialCertIcon = headerOfficialCertIcon;
    this.space = space;
    this.headerColumnScore = headerColumnScore;
    this.headerNickName = headerNickName;
    this.headerRank = headerRank;
    this.headerScore = headerScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeScoreRankHeaderSelfRankLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ModuleMeScoreRankHeaderSelfRankLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; attaching
    // here would return parent instead.
    View root = inflater.inflate(R.layout.module_me_score_rank_header_self_rank_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeScoreRankHeaderSelfRankLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its id.
    int id;
    // Order matters for the message: if both iv_header_portrait and tv_header_score are missing,
    // the exception names iv_header_portrait, because it is checked third and the later check
    // never runs.
    missingId: {
      id = R.id.container_self_rank;
      ConstraintLayout containerSelfRank = ViewBindings.findChildViewById(rootView, id);
      if (containerSelfRank == null) {
        break missingId;
      }

      id = R.id.iv_header_cert;
      ImageView headerCertIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerCertIcon == null) {
        break missingId;
      }

      id = R.id.iv_header_portrait;
      ImageView headerPortraitIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerPortraitIcon == null) {
        break missingId;
      }

      id = R.id.ll_column_name;
      LinearLayout columnNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (columnNameLayout == null) {
        break missingId;
      }

      id = R.id.module_me_header_official_cert;
      ImageView headerOfficialCertIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerOfficialCertIcon == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_header_column_score;
      TextView headerColumnScore = ViewBindings.findChildViewById(rootView, id);
      if (headerColumnScore == null) {
        break missingId;
      }

      id = R.id.tv_header_nick_name;
      TextView headerNickName = ViewBindings.findChildViewById(rootView, id);
      if (headerNickName == null) {
        break missingId;
      }

      id = R.id.tv_header_rank;
      TextView headerRank = ViewBindings.findChildViewById(rootView, id);
      if (headerRank == null) {
        break missingId;
      }

      id = R.id.tv_header_score;
      TextView headerScore = ViewBindings.findChildViewById(rootView, id);
      if (headerScore == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ModuleMeScoreRankHeaderSelfRankLayoutBinding((ConstraintLayout) rootView,
          containerSelfRank, headerCertIcon, headerPortraitIcon, columnNameLayout,
          headerOfficialCertIcon, space, headerColumnScore, headerNickName, headerRank, headerScore);
    }
    // getResourceName yields the full name, of the form package:id/tv_header_rank, so the message
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
