/*
 * Holds typed references to the views of the input dialog layout, so callers reach each view
 * through a field instead of repeated lookups. Both inflate overloads load the layout and hand its
 * root to bind. bind resolves nine child ids in alphabetical order of their names and builds the
 * object only when all nine are present; otherwise it throws, naming the first id that was absent.
 * The fields are final and set once in the constructor, so an instance keeps pointing at the views
 * found at bind time.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizFragmentInputDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fulfils the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inputDialogCancel;

  @NonNull
  public final EditText inputDialogEditView;

  @NonNull
  public final TextView inputDialogOk;

  @NonNull
  public final TextView inputDialogTitle;

  @NonNull
  public final ConstraintLayout moduleBizClInput;

  @NonNull
  public final TextView moduleBizInputTip;

  @NonNull
  public final TextView moduleBizTotalInputLimit;

  @NonNull
  public final View moduleBizViewDivider;

  @NonNull
  public final View moduleBizViewVerticalDivider;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private ModuleBizFragmentInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inputDialogCancel, @NonNull EditText inputDialogEditView,
      @NonNull TextView inputDialogOk, @NonNull TextView inputDialogTitle,
      @NonNull ConstraintLayout moduleBizClInput, @NonNull TextView moduleBizInputTip,
      @NonNull TextView moduleBizTotalInputLimit, @NonNull View moduleBizViewDivider,
      @NonNull View moduleBizViewVerticalDivider) {
    this.rootView = rootView;
    this.inputDialogCancel = inputDialogCancel;
    this.inputDialogEditView = inputDialogEditView;
    this.inputDialogOk = inputDialogOk;
    this.inputDialogTitle = inputDialogTitle;
    this.moduleBizClInput = moduleBizClInput;
    this.moduleBizInputTip = moduleBizInputTip;
    this.moduleBizTotalInputLimit = moduleBizTotalInputLimit;
    this.moduleBizViewDivider = moduleBizViewDivider;
    this.moduleBizViewVerticalDivider = moduleBizViewVerticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizFragmentInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes from the XML are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizFragmentInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root gets
    // layout parameters suited to it, and attaching happens separately below when requested.
    View root = inflater.inflate(R.layout.module_biz_fragment_input_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Lookup and validation are shared with bind, so inflated views and views supplied from
    // elsewhere fail in the same way.
    return bind(root);
  }

  @NonNull
  public static ModuleBizFragmentInputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a break exits this labelled block, id still
    // names the view that failed. For example, if input_dialog_ok and input_dialog_title are both
    // absent, the break at the ok check leaves id as R.id.input_dialog_ok, and title is never
    // searched.
    missingId: {
      id = R.id.input_dialog_cancel;
      TextView inputDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (inputDialogCancel == null) {
        break missingId;
      }

      id = R.id.input_dialog_editView;
      EditText inputDialogEditView = ViewBindings.findChildViewById(rootView, id);
      if (inputDialogEditView == null) {
        break missingId;
      }

      id = R.id.input_dialog_ok;
      TextView inputDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (inputDialogOk == null) {
        break missingId;
      }

      id = R.id.input_dialog_title;
      TextView inputDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputDialogTitle == null) {
        break missingId;
      }

      id = R.id.module_biz_cl_input;
      ConstraintLayout moduleBizClInput = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizClInput == null) {
        break missingId;
      }

      id = R.id.module_biz_input_tip;
      TextView moduleBizInputTip = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizInputTip == null) {
        break missingId;
      }

      id = R.id.module_biz_total_input_limit;
      TextView moduleBizTotalInputLimit = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTotalInputLimit == null) {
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

      // Reached only when all nine lookups succeeded. rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ModuleBizFragmentInputDialogBinding((ConstraintLayout) rootView, inputDialogCancel,
          inputDialogEditView, inputDialogOk, inputDialogTitle, moduleBizClInput, moduleBizInputTip,
          moduleBizTotalInputLimit, moduleBizViewDivider, moduleBizViewVerticalDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying that name, rather than as a
    // null field discovered later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
