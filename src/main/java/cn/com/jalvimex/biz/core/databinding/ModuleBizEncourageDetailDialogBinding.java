/*
 * Gives typed access to the views of the module_biz_encourage_detail_dialog layout. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up twenty child views by id in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. When every lookup succeeds, bind passes the views to the private constructor, which
 * keeps them in final fields. The root itself must be a ConstraintLayout and is reachable both
 * through getRoot and through moduleBizEncourageDetailRoot.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

/**
 * Instances can only come from bind, because the constructor is private, so every public field
 * holds a view that bind has already checked.
 */
public final class ModuleBizEncourageDetailDialogBinding implements ViewBinding {
  /**
   * Same object as moduleBizEncourageDetailRoot: bind casts the one root view for both constructor
   * arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView moduleBizEncourageArticleBoostStop;

  @NonNull
  public final ImageView moduleBizEncourageArticleVideoFlag;

  @NonNull
  public final TextView moduleBizEncourageDetailArticleBoostTargetCount;

  @NonNull
  public final TextView moduleBizEncourageDetailArticleBoostTime;

  @NonNull
  public final TextView moduleBizEncourageDetailArticleBoosting;

  @NonNull
  public final LinearLayout moduleBizEncourageDetailArticleBoostingContainer;

  @NonNull
  public final LinearLayout moduleBizEncourageDetailArticleEndContainer;

  @NonNull
  public final ImageView moduleBizEncourageDetailArticleEndTip;

  @NonNull
  public final ImageView moduleBizEncourageDetailArticlePic;

  @NonNull
  public final FrameLayout moduleBizEncourageDetailArticlePicContainer;

  @NonNull
  public final TextView moduleBizEncourageDetailArticleReadNum;

  @NonNull
  public final TextView moduleBizEncourageDetailArticleReadType;

  @NonNull
  public final LinearLayout moduleBizEncourageDetailArticleShowContainer;

  @NonNull
  public final TextView moduleBizEncourageDetailArticleShowNum;

  @NonNull
  public final TextView moduleBizEncourageDetailArticleTitle;

  @NonNull
  public final ConstraintLayout moduleBizEncourageDetailBoostContainer;

  @NonNull
  public final ImageView moduleBizEncourageDetailClose;

  /**
   * Not a child view: bind fills it with the root cast to ConstraintLayout, so no null check
   * guards it.
   */
  @NonNull
  public final ConstraintLayout moduleBizEncourageDetailRoot;

  @NonNull
  public final TextView moduleBizEncourageDetailTip;

  @NonNull
  public final TextView moduleBizEncourageDetailTitle;

  /**
   * Stores each argument unchanged and checks nothing itself; non-null values depend on bind
   * returning early for any missing child.
   */
  private ModuleBizEncourageDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView moduleBizEncourageArticleBoostStop,
      @NonNull ImageView moduleBizEncourageArticleVideoFlag,
      @NonNull TextView moduleBizEncourageDetailArticleBoostTargetCount,
      @NonNull TextView moduleBizEncourageDetailArticleBoostTime,
      @NonNull TextView moduleBizEncourageDetailArticleBoosting,
      @NonNull LinearLayout moduleBizEncourageDetailArticleBoostingContainer,
      @NonNull LinearLayout moduleBizEncourageDetailArticleEndContainer,
      @NonNull ImageView moduleBizEncourageDetailArticleEndTip,
      @NonNull ImageView moduleBizEncourageDetailArticlePic,
      @NonNull FrameLayout moduleBizEncourageDetailArticlePicContainer,
      @NonNull TextView moduleBizEncourageDetailArticleReadNum,
      @NonNull TextView moduleBizEncourageDetailArticleReadType,
      @NonNull LinearLayout moduleBizEncourageDetailArticleShowContainer,
      @NonNull TextView moduleBizEncourageDetailArticleShowNum,
      @NonNull TextView moduleBizEncourageDetailArticleTitle,
      @NonNull ConstraintLayout moduleBizEncourageDetailBoostContainer,
      @NonNull ImageView moduleBizEncourageDetailClose,
      @NonNull ConstraintLayout moduleBizEncourageDetailRoot, @NonNull TextView moduleBizEncourageDetailTip,
      @NonNull TextView moduleBizEncourageDetailTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.moduleBizEncourageArticleBoostStop = moduleBizEncourageArticleBoostStop;
    this.moduleBizEncourageArticleVideoFlag = moduleBizEncourageArticleVideoFlag;
    this.moduleBizEncourageDetailArticleBoostTargetCount = moduleBizEncourageDetailArticleBoostTargetCount;
    this.moduleBizEncourageDetailArticleBoostTime = moduleBizEncourageDetailArticleBoostTime;
    this.moduleBizEncourageDetailArticleBoosting = moduleBizEncourageDetailArticleBoosting;
    this.moduleBizEncourageDetailArticleBoostingContainer = moduleBizEncourageDetailArticleBoostingContainer;
    this.moduleBizEncourageDetailArticleEndContainer = moduleBizEncourageDetailArticleEndContainer;
    this.moduleBizEncourageDetailArticleEndTip = moduleBizEncourageDetailArticleEndTip;
    this.moduleBizEncourageDetailArticlePic = moduleBizEncourageDetailArticlePic;
    this.moduleBizEncourageDetailArticlePicContainer = moduleBizEncourageDetailArticlePicContainer;
    this.moduleBizEncourageDetailArticleReadNum = moduleBizEncourageDetailArticleReadNum;
    this.moduleBizEncourageDetailArticleReadType = moduleBizEncourageDetailArticleReadType;
    this.moduleBizEncourageDetailArticleShowContainer = moduleBizEncourageDetailArticleShowContainer;
    this.moduleBizEncourageDetailArticleShowNum = moduleBizEncourageDetailArticleShowNum;
    this.moduleBizEncourageDetailArticleTitle = moduleBizEncourageDetailArticleTitle;
    this.moduleBizEncourageDetailBoostContainer = moduleBizEncourageDetailBoostContainer;
    this.moduleBizEncourageDetailClose = moduleBizEncourageDetailClose;
    this.moduleBizEncourageDetailRoot = moduleBizEncourageDetailRoot;
    this.moduleBizEncourageDetailTip = moduleBizEncourageDetailTip;
    this.moduleBizEncourageDetailTitle = moduleBizEncourageDetailTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against any container, and
   * nothing is attached.
   */
  @NonNull
  public static ModuleBizEncourageDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation. If attachToParent is true, the parent
   * must be non-null, because addView is called on it.
   */
  @NonNull
  public static ModuleBizEncourageDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With true, LayoutInflater would return the parent rather than the
    // new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.module_biz_encourage_detail_dialog, parent, false);
    if (attachToParent) {
      // Attaches only after inflation has finished. If bind later throws, the root stays added to
      // the parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout lacking a required id fails the same way
    // whichever overload is used.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. ViewBindings.findChildViewById searches only the views
   * below rootView, and the ConstraintLayout casts throw ClassCastException if the root has
   * another type.
   */
  @NonNull
  public static ModuleBizEncourageDetailDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break skips the return and lands on the throw, with id still holding the lookup that
    // failed. Normal completion of the block always returns.
    missingId: {
      // When several views are missing, the order of these lookups decides which one is reported:
      // the first absent id in this sequence wins.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Example: if the divider is found but this view is not, id holds
      // R.id.module_biz_encourage_article_boost_stop at the break, and the message names that
      // entry.
      id = R.id.module_biz_encourage_article_boost_stop;
      TextView moduleBizEncourageArticleBoostStop = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageArticleBoostStop == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_article_video_flag;
      ImageView moduleBizEncourageArticleVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageArticleVideoFlag == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_detail_article_boost_target_count;
      TextView moduleBizEncourageDetailArticleBoostTargetCount = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailArticleBoostTargetCount == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_detail_article_boost_time;
      TextView moduleBizEncourageDetailArticleBoostTime = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailArticleBoostTime == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_detail_article_boosting;
      TextView moduleBizEncourageDetailArticleBoosting = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailArticleBoosting == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_detail_article_boosting_container;
      LinearLayout moduleBizEncourageDetailArticleBoostingContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailArticleBoostingContainer == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_detail_article_end_container;
      LinearLayout moduleBizEncourageDetailArticleEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailArticleEndContainer == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_detail_article_end_tip;
      ImageView moduleBizEncourageDetailArticleEndTip = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailArticleEndTip == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_detail_article_pic;
      ImageView moduleBizEncourageDetailArticlePic = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailArticlePic == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_detail_article_pic_container;
      FrameLayout moduleBizEncourageDetailArticlePicContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailArticlePicContainer == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_detail_article_read_num;
      TextView moduleBizEncourageDetailArticleReadNum = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailArticleReadNum == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_detail_article_read_type;
      TextView moduleBizEncourageDetailArticleReadType = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailArticleReadType == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_detail_article_show_container;
      LinearLayout moduleBizEncourageDetailArticleShowContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailArticleShowContainer == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_detail_article_show_num;
      TextView moduleBizEncourageDetailArticleShowNum = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailArticleShowNum == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_detail_article_title;
      TextView moduleBizEncourageDetailArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailArticleTitle == null) {
        break missingId;
      }

      // A ConstraintLayout nested under the root; it is found by lookup like any other child,
      // unlike the root below.
      id = R.id.module_biz_encourage_detail_boost_container;
      ConstraintLayout moduleBizEncourageDetailBoostContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailBoostContainer == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_detail_close;
      ImageView moduleBizEncourageDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailClose == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which looks only below rootView, so it is
      // cast instead. A non-ConstraintLayout root fails here with ClassCastException before the
      // tip and title lookups run.
      ConstraintLayout moduleBizEncourageDetailRoot = (ConstraintLayout) rootView;

      id = R.id.module_biz_encourage_detail_tip;
      TextView moduleBizEncourageDetailTip = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailTip == null) {
        break missingId;
      }

      id = R.id.module_biz_encourage_detail_title;
      TextView moduleBizEncourageDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizEncourageDetailTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast repeats the one above, so
      // rootView and moduleBizEncourageDetailRoot are the same view.
      return new ModuleBizEncourageDetailDialogBinding((ConstraintLayout) rootView, divider,
          moduleBizEncourageArticleBoostStop, moduleBizEncourageArticleVideoFlag,
          moduleBizEncourageDetailArticleBoostTargetCount, moduleBizEncourageDetailArticleBoostTime,
          moduleBizEncourageDetailArticleBoosting, moduleBizEncourageDetailArticleBoostingContainer,
          moduleBizEncourageDetailArticleEndContainer, moduleBizEncourageDetailArticleEndTip,
          moduleBizEncourageDetailArticlePic, moduleBizEncourageDetailArticlePicContainer,
          moduleBizEncourageDetailArticleReadNum, moduleBizEncourageDetailArticleReadType,
          moduleBizEncourageDetailArticleShowContainer, moduleBizEncourageDetailArticleShowNum,
          moduleBizEncourageDetailArticleTitle, moduleBizEncourageDetailBoostContainer,
          moduleBizEncourageDetailClose, moduleBizEncourageDetailRoot, moduleBizEncourageDetailTip,
          moduleBizEncourageDetailTitle);
    }
    // Turns the numeric id into its package:type/entry resource name. This throws
    // Resources.NotFoundException instead if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the name, so a failed divider lookup produces a
    // message ending in id/divider.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
