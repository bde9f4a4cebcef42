/*
 * Binds the eight child views of module_me_dialog_score_expire into one typed object: a
 * ConstraintLayout root holding an inner container, five ImageViews and two TextViews. inflate
 * builds the tree and passes it to bind. Bind resolves the ids in a fixed order and either returns
 * a binding with every field set or throws naming the first missing id. The root and the inner
 * containerLayout are distinct ConstraintLayouts, and getRoot returns the outer one.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeDialogScoreExpireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView storeText;

  private ModuleMeDialogScoreExpireBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView bgImage,
      @NonNull ImageView closeImage, @NonNull ImageView logoImage, @NonNull ImageView tipImage,
      @NonNull ImageView titleImage, @NonNull TextView contentText, @NonNull TextView storeText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.bgImage = bgImage;
    this.closeImage = closeImage;
    this.logoImage = logoImage;
    this.tipImage = tipImage;
    this.titleImage = titleImage;
    this.contentText = contentText;
    this.storeText = storeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeDialogScoreExpireBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached, and no layout params are generated for it
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeDialogScoreExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_dialog_score_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeDialogScoreExpireBinding bind(@NonNull View rootView) {
    // id keeps the first missing view's id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and a missing view stops the scan. Later ids such as tv_store
      // are never searched when an earlier one fails.
      id = R.id.cl_container;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView storeText = ViewBindings.findChildViewById(rootView, id);
      if (storeText == null) {
        break missingId;
      }

      // Both this root cast and the typed locals above throw ClassCastException when the layout's
      // view classes differ from these field types.
      return new ModuleMeDialogScoreExpireBinding((ConstraintLayout) rootView, containerLayout,
          bgImage, closeImage, logoImage, tipImage, titleImage, contentText, storeText);
    }
    // Example: a layout lacking only iv_tip passes the first four lookups, so id equals
    // R.id.iv_tip and the message ends with that name; iv_title and the two text views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
