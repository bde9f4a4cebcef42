/*
 * Binds the dialog layout for turning images into text. It holds a close image, two recycler lists
 * for images and styles, a seek bar, a loading view, and text views for title, confirm, style and
 * the min, max, expected and current counts. Both inflate overloads funnel into bind, which first
 * takes the root by cast. It then finds twelve children in a fixed order and throws at the first
 * one absent, so a built instance holds no null view. The root is exposed twice, through getRoot
 * and as clContainer, and both are the same object.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

import com.obribex.view.ratio.RatioConstraintLayout;

public final class ModuleBizDialogCirlceAiImageToTextBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in clContainer.
   */
  @NonNull
  private final RatioConstraintLayout rootView;

  /**
   * Not a separate child: bind takes it by casting the root, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final RatioConstraintLayout clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExpectedCount;

  @NonNull
  public final TextView tvMaxCount;

  @NonNull
  public final TextView tvMinCount;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvTextStyle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any view type found at view_loading is accepted and no narrowing
   * cast can fail for it.
   */
  @NonNull
  public final View viewLoading;

  private ModuleBizDialogCirlceAiImageToTextBinding(@NonNull RatioConstraintLayout rootView,
      @NonNull RatioConstraintLayout clContainer, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvImageList, @NonNull RecyclerView rvStyle,
      @NonNull SeekBar seekBar, @NonNull TextView tvConfirm, @NonNull TextView tvExpectedCount,
      @NonNull TextView tvMaxCount, @NonNull TextView tvMinCount, @NonNull TextView tvTextCount,
      @NonNull TextView tvTextStyle, @NonNull TextView tvTitle, @NonNull View viewLoading) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.rvImageList = rvImageList;
    this.rvStyle = rvStyle;
    this.seekBar = seekBar;
    this.tvConfirm = tvConfirm;
    this.tvExpectedCount = tvExpectedCount;
    this.tvMaxCount = tvMaxCount;
    this.tvMinCount = tvMinCount;
    this.tvTextCount = tvTextCount;
    this.tvTextStyle = tvTextStyle;
    this.tvTitle = tvTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RatioConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogCirlceAiImageToTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogCirlceAiImageToTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens in addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_biz_dialog_cirlce_ai_image_to_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogCirlceAiImageToTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a RatioConstraintLayout throws
      // ClassCastException here, before the missing-view path can report anything.
      RatioConstraintLayout clContainer = (RatioConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_image_list;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The generic lookup is cast at this assignment, so a view at seek_bar that is not a SeekBar
      // throws ClassCastException rather than the missing-view error.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_text_style;
      TextView tvTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStyle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // This repeats the cast that already succeeded for clContainer, so it cannot fail here. The
      // same object fills both the root and clContainer.
      return new ModuleBizDialogCirlceAiImageToTextBinding((RatioConstraintLayout) rootView,
          clContainer, ivClose, rvImageList, rvStyle, seekBar, tvConfirm, tvExpectedCount,
          tvMaxCount, tvMinCount, tvTextCount, tvTextStyle, tvTitle, viewLoading);
    }
    // id holds the id that broke out. With rv_style missing, the message names
    // package:id/rv_style, and the nine lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
