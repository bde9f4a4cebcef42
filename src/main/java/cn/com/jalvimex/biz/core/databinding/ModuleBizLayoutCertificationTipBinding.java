/*
 * Binds a certification prompt layout whose ConstraintLayout root contains two nested
 * ConstraintLayout groups, a back image, two text buttons, title and tips labels, and an
 * ImageFilterView title image. Either inflate overload creates the tree, optionally attaches it,
 * and passes the root to bind. bind resolves all eight children by id, always searching from the
 * root, so views inside the nested groups are found the same way as direct children. It returns a
 * binding only when every lookup succeeds; otherwise it throws naming the first id, in the order
 * checked, that was not found.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutCertificationTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomGroup;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnGoCertificate;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleGroup;

  @NonNull
  public final ImageFilterView titleImg;

  private ModuleBizLayoutCertificationTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomGroup, @NonNull ImageView btnBack,
      @NonNull TextView btnGoCertificate, @NonNull TextView btnNotNow, @NonNull TextView tips,
      @NonNull TextView title, @NonNull ConstraintLayout titleGroup,
      @NonNull ImageFilterView titleImg) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.btnBack = btnBack;
    this.btnGoCertificate = btnGoCertificate;
    this.btnNotNow = btnNotNow;
    this.tips = tips;
    this.title = title;
    this.titleGroup = titleGroup;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutCertificationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutCertificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the prompt root itself; if it were
    // attached here, inflate would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.module_biz_layout_certification_tip, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutCertificationTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The containers are checked before their contents. For example, if bottomGroup is absent,
      // the exception names bottomGroup even if btnNotNow, which may sit inside it, is also
      // missing.
      id = R.id.bottomGroup;
      ConstraintLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGoCertificate;
      TextView btnGoCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCertificate == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleGroup;
      ConstraintLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageFilterView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must still be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ModuleBizLayoutCertificationTipBinding((ConstraintLayout) rootView, bottomGroup,
          btnBack, btnGoCertificate, btnNotNow, tips, title, titleGroup, titleImg);
    }
    // getResourceName gives the package:type/entry name of the missing id, which is appended to
    // the fixed message before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
