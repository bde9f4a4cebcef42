/*
 * Holds the views of one rank-list row: a ConstraintLayout root with a FrameLayout, four
 * ImageViews, a Space and three TextViews. Inflation goes through the three-argument inflate into
 * bind, which checks nine ids in order. bind calls the private constructor only when every id
 * resolves; a missing view throws NullPointerException. Field names are shortened from the ids,
 * for instance rankContainer from fl_rank_container and officialCertIcon from
 * module_me_official_cert.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeScoreRankItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FrameLayout found by fl_rank_container; it is a child of the root, not the root itself.
   */
  @NonNull
  public final FrameLayout rankContainer;

  @NonNull
  public final ImageView certIcon;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final ImageView portraitIcon;

  @NonNull
  public final ImageView officialCertIcon;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView score;

  /**
   * Private, so only bind creates an instance, and only after its null checks.
   */
  private ModuleMeScoreRankItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout rankContainer, @NonNull ImageView certIcon,
      @NonNull ImageView medalIcon, @NonNull ImageView portraitIcon,
      @NonNull ImageView officialCertIcon, @NonNull Space space, @NonNull TextView nickname,
      @NonNull TextView rank, @NonNull TextView score) {
    this.rootView = rootView;
    this.rankContainer = rankContainer;
    this.certIcon = certIcon;
    this.medalIcon = medalIcon;
    this.portraitIcon = portraitIcon;
    this.officialCertIcon = officialCertIcon;
    this.space = space;
    this.nickname = nickname;
    this.rank = rank;
    this.score = score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeScoreRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params; the caller attaches getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeScoreRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row's root for bind; attaching to parent
    // here would return the parent instead.
    View root = inflater.inflate(R.layout.module_me_score_rank_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeScoreRankItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its id.
    int id;
    // Checks run fl_rank_container, iv_cert, iv_medal, iv_portrait, module_me_official_cert,
    // space, tv_nickname, tv_rank, tv_score; a layout lacking both iv_medal and tv_score fails on
    // iv_medal.
    missingId: {
      id = R.id.fl_rank_container;
      FrameLayout rankContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      ImageView certIcon = ViewBindings.findChildViewById(rootView, id);
      if (certIcon == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView medalIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView portraitIcon = ViewBindings.findChildViewById(rootView, id);
      if (portraitIcon == null) {
        break missingId;
      }

      id = R.id.module_me_official_cert;
      ImageView officialCertIcon = ViewBindings.findChildViewById(rootView, id);
      if (officialCertIcon == null) {
        break missingId;
      }

      // Uses the same id name R.id.space as other layouts, but the search covers only this root's
      // descendants.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout top view; a different root type throws
      // ClassCastException.
      return new ModuleMeScoreRankItemLayoutBinding((ConstraintLayout) rootView, rankContainer,
          certIcon, medalIcon, portraitIcon, officialCertIcon, space, nickname, rank, score);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
