/*
 * Holds typed, final references to seven child views of a dialog layout with a ConstraintLayout
 * root. Both inflate overloads load the layout resource and pass its root to bind. bind can also
 * be called directly on a root inflated elsewhere. It resolves each id under the root in a fixed
 * order and throws on the first one it cannot find. Only after every lookup has succeeded does it
 * call the private constructor, so a returned binding never holds a null field.
 */
package zjol.com.cn.fashion.databinding;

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

import zjol.com.cn.fashion.R;

public final class ModuleFashionDialogLongNewsSelectCoverBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot as its concrete ConstraintLayout type. bind
   * searches only the views below it and never checks its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiCoverImage;

  @NonNull
  public final TextView aiCoverText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView normalCoverText;

  @NonNull
  public final View aiCoverView;

  @NonNull
  public final View aiDivider;

  @NonNull
  public final View normalDivider;

  /**
   * This constructor is private, so the only way in is bind, which reaches it only after all seven
   * references have passed their null checks.
   */
  private ModuleFashionDialogLongNewsSelectCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiCoverImage, @NonNull TextView aiCoverText, @NonNull TextView cancelText,
      @NonNull TextView normalCoverText, @NonNull View aiCoverView, @NonNull View aiDivider,
      @NonNull View normalDivider) {
    this.rootView = rootView;
    this.aiCoverImage = aiCoverImage;
    this.aiCoverText = aiCoverText;
    this.cancelText = cancelText;
    this.normalCoverText = normalCoverText;
    this.aiCoverView = aiCoverView;
    this.aiDivider = aiDivider;
    this.normalDivider = normalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFashionDialogLongNewsSelectCoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionDialogLongNewsSelectCoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attachToParent false. The inflater can then build
    // the root's layout params from that parent while attaching waits for the step below. When the
    // flag is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.module_fashion_dialog_long_news_select_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionDialogLongNewsSelectCoverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    // Lookups run top to bottom. If both tv_ai_cover and tv_cancel are absent, the message names
    // tv_ai_cover, and tv_cancel is never tried.
    missingId: {
      id = R.id.iv_ai_cover;
      ImageView aiCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (aiCoverImage == null) {
        break missingId;
      }

      id = R.id.tv_ai_cover;
      TextView aiCoverText = ViewBindings.findChildViewById(rootView, id);
      if (aiCoverText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_normal_cover;
      TextView normalCoverText = ViewBindings.findChildViewById(rootView, id);
      if (normalCoverText == null) {
        break missingId;
      }

      id = R.id.view_ai_cover;
      View aiCoverView = ViewBindings.findChildViewById(rootView, id);
      if (aiCoverView == null) {
        break missingId;
      }

      id = R.id.view_divider_ai;
      View aiDivider = ViewBindings.findChildViewById(rootView, id);
      if (aiDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_normal;
      View normalDivider = ViewBindings.findChildViewById(rootView, id);
      if (normalDivider == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. A root of another class raises
      // ClassCastException here, even when every child was found.
      return new ModuleFashionDialogLongNewsSelectCoverBinding((ConstraintLayout) rootView,
          aiCoverImage, aiCoverText, cancelText, normalCoverText, aiCoverView, aiDivider,
          normalDivider);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
