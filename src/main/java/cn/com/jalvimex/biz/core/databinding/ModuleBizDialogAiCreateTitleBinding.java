/*
 * Binds the module_biz_dialog_ai_create_title layout, whose root is a RatioConstraintLayout, to
 * fourteen typed fields. These are a ConstraintLayout Group, five ImageViews, a RecyclerView and
 * seven TextViews. Both inflate overloads build the tree and hand it to bind, which looks up every
 * child by id in alphabetical order of the id names. The constructor and the fields are filled
 * only after all fourteen are found. On the first missing child, bind throws a
 * NullPointerException naming that id, so one absent view in the layout makes the whole binding
 * fail.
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

public final class ModuleBizDialogAiCreateTitleBinding implements ViewBinding {
  @NonNull
  private final RatioConstraintLayout rootView;

  @NonNull
  public final Group group;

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
  public final RecyclerView rvTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRecreate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private, so instances come only from bind. The argument order matches the lookup order in
   * bind.
   */
  private ModuleBizDialogAiCreateTitleBinding(@NonNull RatioConstraintLayout rootView,
      @NonNull Group group, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivDislike, @NonNull ImageView ivLike, @NonNull ImageView ivLogo,
      @NonNull RecyclerView rvTitle, @NonNull TextView tvConfirm, @NonNull TextView tvDescription,
      @NonNull TextView tvRecreate, @NonNull TextView tvStatus, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.group = group;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.ivLogo = ivLogo;
    this.rvTitle = rvTitle;
    this.tvConfirm = tvConfirm;
    this.tvDescription = tvDescription;
    this.tvRecreate = tvRecreate;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public RatioConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogAiCreateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogAiCreateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root layout params. The addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_biz_dialog_ai_create_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogAiCreateTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in a fixed order. For example, if both tv_status and tv_welcome are missing,
      // the break happens at tv_status and tv_welcome is never looked up.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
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

      id = R.id.rv_title;
      // Typed as RecyclerView. findChildViewById returns the view through a generic cast, so a
      // view of another type under this id would fail at the assignment rather than give null.
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_recreate;
      TextView tvRecreate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecreate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // Reached only after all fourteen lookups succeed. The root cast throws ClassCastException
      // if the root is not a RatioConstraintLayout.
      return new ModuleBizDialogAiCreateTitleBinding((RatioConstraintLayout) rootView, group, ivBg,
          ivClose, ivDislike, ivLike, ivLogo, rvTitle, tvConfirm, tvDescription, tvRecreate,
          tvStatus, tvTip, tvTitle, tvWelcome);
    }
    // Because every break follows an assignment to id, id here is always the failing one.
    // Resources.getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
