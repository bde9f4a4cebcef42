/*
 * Connects the graphic-input dialog layout to typed fields. inflate creates the layout detached,
 * optionally adds it to a parent, and passes the new root to bind. bind finds seven required child
 * views by id and wraps them together with the root. The root must be a ConstraintLayout, since
 * bind casts it to that type. If any child is missing, bind throws and names the first missing id
 * instead of returning a partial binding.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutDialogZbGraphicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final EditText etInputGraphic;

  @NonNull
  public final ImageView ivGraphic;

  @NonNull
  public final View moduleBizViewDivider;

  @NonNull
  public final View moduleBizViewVerticalDivider;

  @NonNull
  public final TextView tvMessage;

  private ModuleBizLayoutDialogZbGraphicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull EditText etInputGraphic,
      @NonNull ImageView ivGraphic, @NonNull View moduleBizViewDivider,
      @NonNull View moduleBizViewVerticalDivider, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.etInputGraphic = etInputGraphic;
    this.ivGraphic = ivGraphic;
    this.moduleBizViewDivider = moduleBizViewDivider;
    this.moduleBizViewVerticalDivider = moduleBizViewVerticalDivider;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutDialogZbGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so no parent is used to build layout
    // parameters and the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutDialogZbGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters here.
    // Attaching happens below by hand, which keeps root pointing at the layout's own top view
    // rather than at parent.
    View root = inflater.inflate(R.layout.module_biz_layout_dialog_zb_graphic, parent, false);
    // Whenever attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutDialogZbGraphicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id set to the failing view's id. Example: if
    // et_input_graphic is absent, btn_left and btn_right are found, the break happens at the third
    // lookup, and iv_graphic and the rest are never searched.
    missingId: {
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.et_input_graphic;
      EditText etInputGraphic = ViewBindings.findChildViewById(rootView, id);
      if (etInputGraphic == null) {
        break missingId;
      }

      id = R.id.iv_graphic;
      ImageView ivGraphic = ViewBindings.findChildViewById(rootView, id);
      if (ivGraphic == null) {
        break missingId;
      }

      id = R.id.module_biz_view_divider;
      View moduleBizViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizViewDivider == null) {
        break missingId;
      }

      id = R.id.module_biz_view_vertical_divider;
      View moduleBizViewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizViewVerticalDivider == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // even after all seven children were found.
      return new ModuleBizLayoutDialogZbGraphicBinding((ConstraintLayout) rootView, btnLeft,
          btnRight, etInputGraphic, ivGraphic, moduleBizViewDivider, moduleBizViewVerticalDivider,
          tvMessage);
    }
    // Reached only through a break; converts id to its resource name so the message reads as a
    // named id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
