/*
 * Holds typed references to the views of the encourage card item layout so callers can reach them
 * without repeated lookups. Either inflate overload inflates
 * R.layout.module_biz_layout_encourage_card_item and hands the root to bind. bind finds ten
 * children by id, reuses the cast root for the container reference, and passes everything to the
 * private constructor. Because bind stops at the first absent child, any binding that exists has
 * every public field filled. getRoot returns the same ConstraintLayout object that
 * moduleBizNewsCardContainerPic refers to.
 */
package cn.com.jalvimex.biz.core.databinding;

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

import cn.com.jalvimex.biz.core.R;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class ModuleBizLayoutEncourageCardItemBinding implements ViewBinding {
  /**
   * The top-level view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moduleBizEncourageCardBoostCount;

  @NonNull
  public final TextView moduleBizEncourageCardBoostCountUnit;

  @NonNull
  public final TextView moduleBizEncourageCardDesc;

  @NonNull
  public final ImageView moduleBizEncourageCardExpiredFlag;

  @NonNull
  public final TextView moduleBizEncourageCardExpiredTime;

  @NonNull
  public final LinearLayout moduleBizEncourageCardLeftContainer;

  @NonNull
  public final RelativeLayout moduleBizEncourageCardRightContainer;

  @NonNull
  public final TextView moduleBizEncourageCardTitle;

  @NonNull
  public final TextView moduleBizEncourageCardUse;

  @NonNull
  public final ImageView moduleBizEncourageCardUsedFlag;

  /**
   * This is the root itself, not a child: bind assigns it from the cast rootView, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout moduleBizNewsCardContainerPic;

  private ModuleBizLayoutEncourageCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moduleBizEncourageCardBoostCount,
      @NonNull TextView moduleBizEncourageCardBoostCountUnit,
      @NonNull TextView moduleBizEncourageCardDesc, @NonNull ImageView moduleBizEncourageCardExpiredFlag,
      @NonNull TextView moduleBizEncourageCardExpiredTime,
      @NonNull LinearLayout moduleBizEncourageCardLeftContainer,
      @NonNull RelativeLayout moduleBizEncourageCardRightContainer,
      @NonNull TextView moduleBizEncourageCardTitle, @NonNull TextView moduleBizEncourageCardUse,
      @NonNull ImageView moduleBizEncourageCardUsedFlag,
      @NonNull ConstraintLayout moduleBizNewsCardContainerPic) {
    this.rootView = rootView;
    this.moduleBizEncourageCardBoostCount = moduleBizEncourageCardBoostCount;
    this.moduleBizEncourageCardBoostCountUnit = moduleBizEncourageCardBoostCountUnit;
    this.moduleBizEncourageCardDesc = moduleBizEncourageCardDesc;
    this.moduleBizEncourageCardExpiredFlag = moduleBizEncourageCardExpiredFlag;
    this.moduleBizEncourageCardExpiredTime = moduleBizEncourageCardExpiredTime;
    this.moduleBizEncourageCardLeftContainer = moduleBizEncourageCardLeftContainer;
    this.moduleBizEncourageCardRightContainer = moduleBizEncourageCardRightContainer;
    this.moduleBizEncourageCardTitle = moduleBizEncourageCardTitle;
    this.moduleBizEncourageCardUse = moduleBizEncourageCardUse;
    this.moduleBizEncourageCardUsedFlag = moduleBizEncourageCardUsedFlag;
    this.moduleBizNewsCardContainerPic = moduleBizNewsCardContainerPic;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout attributes from XML are not applied until it is added somewhere.
   */
  @NonNull
  public static ModuleBizLayoutEncourageCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutEncourageCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams for it; attaching is always false here
    // and happens below when asked, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.module_biz_layout_encourage_card_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutEncourageCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below with id still
    // set; reaching the return means all ten children were found.
    missingId: {
      // Lookups run in this order, so when several children are absent the error names the
      // earliest one; for example, a layout lacking both desc and title reports
      // module_biz_encourage_card_desc.
      id = R.id.module_biz_encourage_card_boost_count;
      TextView moduleBizEncourageCardBoostCount = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageCardBoostCount == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_card_boost_count_unit;
      TextView moduleBizEncourageCardBoostCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageCardBoostCountUnit == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_card_desc;
      TextView moduleBizEncourageCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageCardDesc == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_card_expired_flag;
      ImageView moduleBizEncourageCardExpiredFlag = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageCardExpiredFlag == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_card_expired_time;
      TextView moduleBizEncourageCardExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageCardExpiredTime == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_card_left_container;
      LinearLayout moduleBizEncourageCardLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageCardLeftContainer == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_card_right_container;
      RelativeLayout moduleBizEncourageCardRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageCardRightContainer == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_card_title;
      TextView moduleBizEncourageCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageCardTitle == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_card_use;
      TextView moduleBizEncourageCardUse = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageCardUse == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_card_used_flag;
      ImageView moduleBizEncourageCardUsedFlag = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageCardUsedFlag == null) {
        break missingId;
      }

      // No lookup for this one: the root serves as the container, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      ConstraintLayout moduleBizNewsCardContainerPic = (ConstraintLayout) rootView;

      return new ModuleBizLayoutEncourageCardItemBinding((ConstraintLayout) rootView,
          moduleBizEncourageCardBoostCount, moduleBizEncourageCardBoostCountUnit,
          moduleBizEncourageCardDesc, moduleBizEncourageCardExpiredFlag,
          moduleBizEncourageCardExpiredTime, moduleBizEncourageCardLeftContainer,
          moduleBizEncourageCardRightContainer, moduleBizEncourageCardTitle,
          moduleBizEncourageCardUse, moduleBizEncourageCardUsedFlag, moduleBizNewsCardContainerPic);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout that drops or renames any listed id fails when bind
    // runs, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
