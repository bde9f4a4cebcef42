/*
 * Holds typed references to the views of the image-to-text dialog layout, so callers reach each
 * view through a field instead of looking it up. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each required child by resource id in a fixed order and
 * then calls the private constructor with all of them. If any lookup fails, bind throws instead of
 * returning a partly filled object, so every public field of a returned instance is non-null. The
 * fields are final, so a binding keeps pointing at the same views for its whole life.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.ui.widget.WrapConstraintLayout;

import com.obribex.view.ratio.RatioConstraintLayout;

public final class ModuleBizDialogAiImageToTextBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot. bind casts the given view to this
   * type as its first step, so a root of any other class fails with ClassCastException before any
   * child lookup runs.
   */
  @NonNull
  private final RatioConstraintLayout rootView;

  /**
   * Points to the same object as rootView, because bind passes the cast root for both. Changing
   * the layout through either reference changes the one view.
   */
  @NonNull
  public final RatioConstraintLayout clContainer;

  @NonNull
  public final WrapConstraintLayout clTextContainer;

  /**
   * A ConstraintLayout Group, which applies its visibility to every view it references. Showing or
   * hiding groupResult or groupStyle therefore switches those views together rather than one by
   * one.
   */
  @NonNull
  public final Group groupResult;

  @NonNull
  public final Group groupStyle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpectedCount;

  @NonNull
  public final TextView tvMaxCount;

  @NonNull
  public final TextView tvMinCount;

  @NonNull
  public final TextView tvRecreate;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvTextStatus;

  @NonNull
  public final TextView tvTextStyle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Declared as plain View, so bind accepts whatever view class carries this id in the layout.
   */
  @NonNull
  public final View viewLoading;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found. The constructor only stores references and does no checks of its own.
   */
  private ModuleBizDialogAiImageToTextBinding(@NonNull RatioConstraintLayout rootView,
      @NonNull RatioConstraintLayout clContainer, @NonNull WrapConstraintLayout clTextContainer,
      @NonNull Group groupResult, @NonNull Group groupStyle, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivDislike, @NonNull ImageView ivLike,
      @NonNull ImageView ivLogo, @NonNull RecyclerView rvStyle, @NonNull SeekBar seekBar,
      @NonNull ScrollView svContainer, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvCreate, @NonNull TextView tvDescription,
      @NonNull TextView tvExpectedCount, @NonNull TextView tvMaxCount,
      @NonNull TextView tvMinCount, @NonNull TextView tvRecreate, @NonNull TextView tvTextCount,
      @NonNull TextView tvTextStatus, @NonNull TextView tvTextStyle, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvWelcome, @NonNull View viewLoading) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clTextContainer = clTextContainer;
    this.groupResult = groupResult;
    this.groupStyle = groupStyle;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.ivLogo = ivLogo;
    this.rvStyle = rvStyle;
    this.seekBar = seekBar;
    this.svContainer = svContainer;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvCreate = tvCreate;
    this.tvDescription = tvDescription;
    this.tvExpectedCount = tvExpectedCount;
    this.tvMaxCount = tvMaxCount;
    this.tvMinCount = tvMinCount;
    this.tvRecreate = tvRecreate;
    this.tvTextCount = tvTextCount;
    this.tvTextStatus = tvTextStatus;
    this.tvTextStyle = tvTextStyle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
    this.viewLoading = viewLoading;
  }

  /**
   * Returns the exact root passed to bind, typed as the layout's root class rather than View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RatioConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then builds no layout params from the root's
   * layout_width and layout_height attributes, so callers that need those honoured should use the
   * three-argument form.
   */
  @NonNull
  public static ModuleBizDialogAiImageToTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogAiImageToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params. Passing true
    // would make LayoutInflater return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.module_biz_dialog_ai_image_to_text, parent, false);
    // When attachToParent is true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogAiImageToTextBinding bind(@NonNull View rootView) {
    RatioConstraintLayout clContainer = (RatioConstraintLayout) rootView;

    int id;
    // A labeled block. Each failed lookup breaks out with id still holding the id that failed,
    // which skips the return and reaches the throw. Example: if iv_close is absent, the lookups
    // from cl_text_container through iv_bg succeed, id becomes R.id.iv_close, findChildViewById
    // returns null, and the error names iv_close. When several views are missing, only the first
    // in this order is reported.
    missingId: {
      id = R.id.cl_text_container;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches.
      WrapConstraintLayout clTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTextContainer == null) {
        break missingId;
      }

      id = R.id.group_result;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.group_style;
      Group groupStyle = ViewBindings.findChildViewById(rootView, id);
      if (groupStyle == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dislike;
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_expected_count;
      TextView tvExpectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedCount == null) {
        break missingId;
      }

      id = R.id.tv_max_count;
      TextView tvMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCount == null) {
        break missingId;
      }

      id = R.id.tv_min_count;
      TextView tvMinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinCount == null) {
        break missingId;
      }

      id = R.id.tv_recreate;
      TextView tvRecreate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecreate == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_text_status;
      TextView tvTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStatus == null) {
        break missingId;
      }

      id = R.id.tv_text_style;
      TextView tvTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStyle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. rootView is passed twice, once as the root and
      // once as clContainer.
      return new ModuleBizDialogAiImageToTextBinding((RatioConstraintLayout) rootView, clContainer,
          clTextContainer, groupResult, groupStyle, ivBg, ivClose, ivDislike, ivLike, ivLogo,
          rvStyle, seekBar, svContainer, tvConfirm, tvContent, tvCreate, tvDescription,
          tvExpectedCount, tvMaxCount, tvMinCount, tvRecreate, tvTextCount, tvTextStatus,
          tvTextStyle, tvTip, tvTitle, tvWelcome, viewLoading);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view ends binding with an exception, so callers never receive
    // a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
