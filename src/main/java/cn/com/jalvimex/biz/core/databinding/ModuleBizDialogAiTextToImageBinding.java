/*
 * Binds the views of the text-to-image dialog layout into final, typed fields. inflate builds the
 * layout and passes its root to bind. bind resolves 19 child views by id in a fixed order and
 * builds the binding only if every one is found. Otherwise it throws, naming the first missing id.
 * getRoot gives back the root view for attaching or display.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

import com.obribex.view.ratio.RatioConstraintLayout;

public final class ModuleBizDialogAiTextToImageBinding implements ViewBinding {
  /**
   * Unlike the image-to-text binding, this root is cast only at the final return, after every
   * child lookup. A root of the wrong class therefore fails with ClassCastException only once all
   * children were found, and a missing child is reported first.
   */
  @NonNull
  private final RatioConstraintLayout rootView;

  /**
   * ConstraintLayout Groups. Setting the visibility of groupResult or groupStyle applies it to all
   * views the group references.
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
  public final ImageView ivPic;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvImageStatus;

  @NonNull
  public final TextView tvImageStyle;

  @NonNull
  public final TextView tvRecreate;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final View viewLoading;

  /**
   * Private and check-free. It relies on bind having confirmed that each reference is non-null.
   */
  private ModuleBizDialogAiTextToImageBinding(@NonNull RatioConstraintLayout rootView,
      @NonNull Group groupResult, @NonNull Group groupStyle, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivDislike, @NonNull ImageView ivLike,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPic, @NonNull RecyclerView rvStyle,
      @NonNull TextView tvConfirm, @NonNull TextView tvCreate, @NonNull TextView tvDescription,
      @NonNull TextView tvImageStatus, @NonNull TextView tvImageStyle,
      @NonNull TextView tvRecreate, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvWelcome, @NonNull View viewLoading) {
    this.rootView = rootView;
    this.groupResult = groupResult;
    this.groupStyle = groupStyle;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.ivLogo = ivLogo;
    this.ivPic = ivPic;
    this.rvStyle = rvStyle;
    this.tvConfirm = tvConfirm;
    this.tvCreate = tvCreate;
    this.tvDescription = tvDescription;
    this.tvImageStatus = tvImageStatus;
    this.tvImageStyle = tvImageStyle;
    this.tvRecreate = tvRecreate;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RatioConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogAiTextToImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_width and layout_height attributes produce no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogAiTextToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned value as the layout's root even when attaching. With true,
    // LayoutInflater would return the parent, and bind would then look for children under the
    // wrong view.
    View root = inflater.inflate(R.layout.module_biz_dialog_ai_text_to_image, parent, false);
    // parent must be non-null when attachToParent is true, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogAiTextToImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that yields null breaks out of this block with id left at the failing id,
    // bypassing the return. Example: if tv_image_status is missing, the ten lookups before it
    // pass, id becomes R.id.tv_image_status, and the thrown message names it. Later ids are never
    // checked.
    missingId: {
      id = R.id.group_result;
      // findChildViewById looks among the descendants of rootView and returns null when no view
      // has the id.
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

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      id = R.id.tv_image_status;
      TextView tvImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvImageStatus == null) {
        break missingId;
      }

      id = R.id.tv_image_style;
      TextView tvImageStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageStyle == null) {
        break missingId;
      }

      id = R.id.tv_recreate;
      TextView tvRecreate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecreate == null) {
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

      // Runs only when all 19 views were found. The root cast here is the only type check on
      // rootView.
      return new ModuleBizDialogAiTextToImageBinding((RatioConstraintLayout) rootView, groupResult,
          groupStyle, ivBg, ivClose, ivDislike, ivLike, ivLogo, ivPic, rvStyle, tvConfirm, tvCreate,
          tvDescription, tvImageStatus, tvImageStyle, tvRecreate, tvTip, tvTitle, tvWelcome,
          viewLoading);
    }
    // Converts the failing int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole, so no caller sees a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
