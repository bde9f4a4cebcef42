/*
 * Gives typed access to the back icon, the second icon and the title text of the
 * module_biz_fragment_cancel_draft layout, under a ConstraintLayout root. Both inflate overloads
 * hand their root to bind. bind looks up the three children in order and either builds the binding
 * through the private constructor or throws a NullPointerException naming the first missing id.
 */
package cn.com.jalvimex.biz.core.databinding;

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

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizFragmentCancelDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final ImageView moduleBizIvIcon;

  @NonNull
  public final TextView moduleBizTvTitle;

  private ModuleBizFragmentCancelDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopBack, @NonNull ImageView moduleBizIvIcon,
      @NonNull TextView moduleBizTvTitle) {
    this.rootView = rootView;
    this.ivTopBack = ivTopBack;
    this.moduleBizIvIcon = moduleBizIvIcon;
    this.moduleBizTvTitle = moduleBizTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizFragmentCancelDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. If attachToParent is true, a
   * non-null parent is required, because addView is called on it.
   */
  @NonNull
  public static ModuleBizFragmentCancelDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the fragment root rather than the
    // parent, keeping bind's lookups inside this layout.
    View root = inflater.inflate(R.layout.module_biz_fragment_cancel_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizFragmentCancelDraftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The lookups run in a fixed order: iv_top_back, module_biz_iv_icon, module_biz_tv_title. If
    // only the title is absent, id holds R.id.module_biz_tv_title at the break.
    missingId: {
      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.module_biz_iv_icon;
      ImageView moduleBizIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizIvIcon == null) {
        break missingId;
      }

      // This runs only after both images were found, so a failure here is always reported as
      // module_biz_tv_title.
      id = R.id.module_biz_tv_title;
      TextView moduleBizTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvTitle == null) {
        break missingId;
      }

      // All three children are non-null at this point. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ModuleBizFragmentCancelDraftBinding((ConstraintLayout) rootView, ivTopBack,
          moduleBizIvIcon, moduleBizTvTitle);
    }
    // Resolves the failed id to its resource name for the message. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
