/*
 * Binds an avatar layout, a ConstraintLayout root with two image children, into an object with
 * typed final fields. inflate builds the view tree and passes its root to bind. bind looks up the
 * avatar image first and the second image after it, and either returns the binding or throws
 * naming whichever id was missing first.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleBizIvAvatar;

  @NonNull
  public final ImageView moduleBizIvCert;

  private ModuleBizLayoutAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleBizIvAvatar, @NonNull ImageView moduleBizIvCert) {
    this.rootView = rootView;
    this.moduleBizIvAvatar = moduleBizIvAvatar;
    this.moduleBizIvCert = moduleBizIvCert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the avatar root; attachment, when
    // asked for, is done just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_layout_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.module_biz_iv_avatar;
      ImageView moduleBizIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvAvatar == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_cert;
      ImageView moduleBizIvCert = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvCert == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ModuleBizLayoutAvatarBinding((ConstraintLayout) rootView, moduleBizIvAvatar,
          moduleBizIvCert);
    }
    // If both ids are missing, id still holds module_biz_iv_avatar because the first lookup breaks
    // out, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
