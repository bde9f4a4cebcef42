/*
 * Binds the views of the score screen layout to typed fields. inflate loads
 * R.layout.module_me_activity_score and hands the new root to bind. bind looks up each required
 * child by id in a fixed order, all inside one labeled block, and passes the views to the private
 * constructor only when every lookup succeeds. The first lookup that finds nothing ends the block,
 * and its id is named in the thrown NullPointerException. The finished object holds no other
 * state; each field points into the view tree whose root getRoot returns.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.widget.SignLine;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances exist only through bind, because the constructor is private, so every public field
 * holds a view that bind actually found; nothing in this class reassigns the fields afterwards.
 */
public final class ModuleMeActivityScoreBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the same object is also exposed through the public rootView
   * field.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ImageView levelFlag;

  @NonNull
  public final TextView moduleMeMyScore;

  @NonNull
  public final AppBarLayout moduleMeMyScoreAppBar;

  @NonNull
  public final TextView moduleMeMyScoreAvailableScore;

  @NonNull
  public final ImageView moduleMeMyScoreAvatar;

  @NonNull
  public final CardView moduleMeMyScoreDetail;

  @NonNull
  public final ConstraintLayout moduleMeMyScoreExpire;

  @NonNull
  public final TextView moduleMeMyScoreExpireSoonScore;

  @NonNull
  public final TextView moduleMeMyScoreExpireSoonScoreTitle;

  /**
   * Declared as plain View, so bind accepts any view class under this id and callers get only the
   * View API for it.
   */
  @NonNull
  public final View moduleMeMyScoreGoScoreLevel;

  @NonNull
  public final ImageView moduleMeMyScoreHeader;

  @NonNull
  public final TextView moduleMeMyScoreLevel;

  @NonNull
  public final ConstraintLayout moduleMeMyScoreLevelContainer;

  @NonNull
  public final CardView moduleMeMyScoreMall;

  @NonNull
  public final TextView moduleMeMyScoreNickname;

  @NonNull
  public final CardView moduleMeMyScoreRank;

  @NonNull
  public final TextView moduleMeMyScoreRule;

  @NonNull
  public final ConstraintLayout moduleMeMyScoreSignContainer;

  @NonNull
  public final SignLine moduleMeMyScoreSignView;

  @NonNull
  public final Toolbar moduleMeMyScoreToolbar;

  @NonNull
  public final CollapsingToolbarLayout moduleMeMyScoreToolbarLayout;

  @NonNull
  public final ConstraintLayout moduleMeMyScoreTop;

  @NonNull
  public final ImageView moduleMeMyScoreTopBarBack;

  @NonNull
  public final TextView moduleMeMyScoreTopBarTitle;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Set from the cast root in bind, so it is the very object held in root and returned by getRoot,
   * not a separate child.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView scoreDetail;

  @NonNull
  public final TextView scoreMail;

  @NonNull
  public final TextView scoreRank;

  /**
   * Takes every view already resolved by bind; the argument order there must match this list, and
   * bind passes the same CoordinatorLayout as both the first and the rootView1 argument.
   */
  private ModuleMeActivityScoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView levelFlag, @NonNull TextView moduleMeMyScore,
      @NonNull AppBarLayout moduleMeMyScoreAppBar, @NonNull TextView moduleMeMyScoreAvailableScore,
      @NonNull ImageView moduleMeMyScoreAvatar, @NonNull CardView moduleMeMyScoreDetail,
      @NonNull ConstraintLayout moduleMeMyScoreExpire,
      @NonNull TextView moduleMeMyScoreExpireSoonScore,
      @NonNull TextView moduleMeMyScoreExpireSoonScoreTitle,
      @NonNull View moduleMeMyScoreGoScoreLevel, @NonNull ImageView moduleMeMyScoreHeader,
      @NonNull TextView moduleMeMyScoreLevel,
      @NonNull ConstraintLayout moduleMeMyScoreLevelContainer, @NonNull CardView moduleMeMyScoreMall,
      @NonNull TextView moduleMeMyScoreNickname, @NonNull CardView moduleMeMyScoreRank,
      @NonNull TextView moduleMeMyScoreRule,
      @NonNull ConstraintLayout moduleMeMyScoreSignContainer, @NonNull SignLine moduleMeMyScoreSignView,
      @NonNull Toolbar moduleMeMyScoreToolbar,
      @NonNull CollapsingToolbarLayout moduleMeMyScoreToolbarLayout,
      @NonNull ConstraintLayout moduleMeMyScoreTop, @NonNull ImageView moduleMeMyScoreTopBarBack,
      @NonNull TextView moduleMeMyScoreTopBarTitle, @NonNull RecyclerView recycler,
      @NonNull CoordinatorLayout rootView1, @NonNull TextView scoreDetail,
      @NonNull TextView scoreMail, @NonNull TextView scoreRank) {
    this.root = rootView;
    this.levelFlag = levelFlag;
    this.moduleMeMyScore = moduleMeMyScore;
    this.moduleMeMyScoreAppBar = moduleMeMyScoreAppBar;
    this.moduleMeMyScoreAvailableScore = moduleMeMyScoreAvailableScore;
    this.moduleMeMyScoreAvatar = moduleMeMyScoreAvatar;
    this.moduleMeMyScoreDetail = moduleMeMyScoreDetail;
    this.moduleMeMyScoreExpire = moduleMeMyScoreExpire;
    this.moduleMeMyScoreExpireSoonScore = moduleMeMyScoreExpireSoonScore;
    this.moduleMeMyScoreExpireSoonScoreTitle = moduleMeMyScoreExpireSoonScoreTitle;
    this.moduleMeMyScoreGoScoreLevel = moduleMeMyScoreGoScoreLevel;
    this.moduleMeMyScoreHeader = moduleMeMyScoreHeader;
    this.moduleMeMyScoreLevel = moduleMeMyScoreLevel;
    this.moduleMeMyScoreLevelContainer = moduleMeMyScoreLevelContainer;
    this.moduleMeMyScoreMall = moduleMeMyScoreMall;
    this.moduleMeMyScoreNickname = moduleMeMyScoreNickname;
    this.moduleMeMyScoreRank = moduleMeMyScoreRank;
    this.moduleMeMyScoreRule = moduleMeMyScoreRule;
    this.moduleMeMyScoreSignContainer = moduleMeMyScoreSignContainer;
    this.moduleMeMyScoreSignView = moduleMeMyScoreSignView;
    this.moduleMeMyScoreToolbar = moduleMeMyScoreToolbar;
    this.moduleMeMyScoreToolbarLayout = moduleMeMyScoreToolbarLayout;
    this.moduleMeMyScoreTop = moduleMeMyScoreTop;
    this.moduleMeMyScoreTopBarBack = moduleMeMyScoreTopBarBack;
    this.moduleMeMyScoreTopBarTitle = moduleMeMyScoreTopBarTitle;
    this.recycler = recycler;
    this.rootView = rootView1;
    this.scoreDetail = scoreDetail;
    this.scoreMail = scoreMail;
    this.scoreRank = scoreRank;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * No-parent form: the root is inflated detached, and because no parent is given, the inflater
   * does not build layout params for the layout's root element.
   */
  @NonNull
  public static ModuleMeActivityScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ModuleMeActivityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, even when a parent is given. The parent only supplies
    // layout params, and the call returns the inflated root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.module_me_activity_score, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Lookups search beneath it, and it is later cast to
   * CoordinatorLayout.
   */
  @NonNull
  public static ModuleMeActivityScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error code below, with id
    // still holding the id that failed. The return inside the block is the only way out without an
    // exception.
    missingId: {
      id = R.id.level_flag;
      ImageView levelFlag = ViewBindings.findChildViewById(rootView, id);
      if (levelFlag == null) {
        break missingId;
      }

      id = R.id.module_me_my_score;
      TextView moduleMeMyScore = ViewBindings.findChildViewById(rootView, id);
      // Example: if level_flag is found but nothing carries R.id.module_me_my_score, the block
      // exits here with id set to that id, and none of the later lookups run.
      if (moduleMeMyScore == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_app_bar;
      AppBarLayout moduleMeMyScoreAppBar = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreAppBar == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_available_score;
      TextView moduleMeMyScoreAvailableScore = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreAvailableScore == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_avatar;
      ImageView moduleMeMyScoreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreAvatar == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_detail;
      CardView moduleMeMyScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreDetail == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_expire;
      ConstraintLayout moduleMeMyScoreExpire = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreExpire == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_expire_soon_score;
      TextView moduleMeMyScoreExpireSoonScore = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreExpireSoonScore == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_expire_soon_score_title;
      TextView moduleMeMyScoreExpireSoonScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreExpireSoonScoreTitle == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_go_score_level;
      View moduleMeMyScoreGoScoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreGoScoreLevel == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_header;
      ImageView moduleMeMyScoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreHeader == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_level;
      TextView moduleMeMyScoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreLevel == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_level_container;
      ConstraintLayout moduleMeMyScoreLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreLevelContainer == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_mall;
      CardView moduleMeMyScoreMall = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreMall == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_nickname;
      TextView moduleMeMyScoreNickname = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreNickname == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_rank;
      CardView moduleMeMyScoreRank = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreRank == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_rule;
      TextView moduleMeMyScoreRule = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreRule == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_sign_container;
      ConstraintLayout moduleMeMyScoreSignContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreSignContainer == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_sign_view;
      SignLine moduleMeMyScoreSignView = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreSignView == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_toolbar;
      Toolbar moduleMeMyScoreToolbar = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreToolbar == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_toolbar_layout;
      CollapsingToolbarLayout moduleMeMyScoreToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreToolbarLayout == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_top;
      ConstraintLayout moduleMeMyScoreTop = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreTop == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_top_bar_back;
      ImageView moduleMeMyScoreTopBarBack = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreTopBarBack == null) {
        break missingId;
      }

      id = R.id.module_me_my_score_top_bar_title;
      TextView moduleMeMyScoreTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleMeMyScoreTopBarTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, so it is never reported missing. A root
      // of another type fails here with ClassCastException, once the earlier lookups have
      // succeeded.
      CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;

      id = R.id.score_detail;
      TextView scoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetail == null) {
        break missingId;
      }

      id = R.id.score_mail;
      TextView scoreMail = ViewBindings.findChildViewById(rootView, id);
      if (scoreMail == null) {
        break missingId;
      }

      id = R.id.score_rank;
      TextView scoreRank = ViewBindings.findChildViewById(rootView, id);
      if (scoreRank == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The first argument and rootView1 are
      // the same object cast twice, which is why root and rootView end up equal.
      return new ModuleMeActivityScoreBinding((CoordinatorLayout) rootView, levelFlag,
          moduleMeMyScore, moduleMeMyScoreAppBar, moduleMeMyScoreAvailableScore,
          moduleMeMyScoreAvatar, moduleMeMyScoreDetail, moduleMeMyScoreExpire,
          moduleMeMyScoreExpireSoonScore, moduleMeMyScoreExpireSoonScoreTitle,
          moduleMeMyScoreGoScoreLevel, moduleMeMyScoreHeader, moduleMeMyScoreLevel,
          moduleMeMyScoreLevelContainer, moduleMeMyScoreMall, moduleMeMyScoreNickname,
          moduleMeMyScoreRank, moduleMeMyScoreRule, moduleMeMyScoreSignContainer,
          moduleMeMyScoreSignView, moduleMeMyScoreToolbar, moduleMeMyScoreToolbarLayout,
          moduleMeMyScoreTop, moduleMeMyScoreTopBarBack, moduleMeMyScoreTopBarTitle, recycler,
          rootView1, scoreDetail, scoreMail, scoreRank);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, if only
    // the last lookup fails, the name ends in id/score_rank, so the message names the layout id
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
