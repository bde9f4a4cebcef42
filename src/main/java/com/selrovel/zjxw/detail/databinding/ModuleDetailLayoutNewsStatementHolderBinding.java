/*
 * Binds the statement block layout: a ConstraintLayout root holding two text views and six plain
 * View dividers, three on each side. inflate either returns a detached root or adds it to a parent
 * by hand, and in both cases hands the root to bind. bind looks up all eight children by id in a
 * fixed order, casts the root to ConstraintLayout, and throws a NullPointerException naming the
 * first id it cannot find. The object holds no state beyond these final view references.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailLayoutNewsStatementHolderBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the view it receives. Any other root type throws
   * a ClassCastException once all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dividerText;

  @NonNull
  public final TextView statementText;

  /**
   * The six divider fields are typed as plain View, so a view of any type carrying these ids
   * satisfies the lookup.
   */
  @NonNull
  public final View viewLeftDividerFirst;

  @NonNull
  public final View viewLeftDividerSecond;

  @NonNull
  public final View viewLeftDividerThird;

  @NonNull
  public final View viewRightDividerFirst;

  @NonNull
  public final View viewRightDividerSecond;

  @NonNull
  public final View viewRightDividerThird;

  private ModuleDetailLayoutNewsStatementHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dividerText, @NonNull TextView statementText,
      @NonNull View viewLeftDividerFirst, @NonNull View viewLeftDividerSecond,
      @NonNull View viewLeftDividerThird, @NonNull View viewRightDividerFirst,
      @NonNull View viewRightDividerSecond, @NonNull View viewRightDividerThird) {
    this.rootView = rootView;
    this.dividerText = dividerText;
    this.statementText = statementText;
    this.viewLeftDividerFirst = viewLeftDividerFirst;
    this.viewLeftDividerSecond = viewLeftDividerSecond;
    this.viewLeftDividerThird = viewLeftDividerThird;
    this.viewRightDividerFirst = viewRightDividerFirst;
    this.viewRightDividerSecond = viewRightDividerSecond;
    this.viewRightDividerThird = viewRightDividerThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutNewsStatementHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLayoutNewsStatementHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. The parent only supplies layout params, and
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.module_detail_layout_news_statement_holder, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLayoutNewsStatementHolderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The lookups run in field order and stop at the first null. For example, if the left and
    // right third dividers are both absent, only module_detail_view_left_divider_third is
    // reported.
    missingId: {
      id = R.id.module_detail_tv_divider;
      TextView dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.module_detail_tv_statement;
      TextView statementText = ViewBindings.findChildViewById(rootView, id);
      if (statementText == null) {
        break missingId;
      }

      id = R.id.module_detail_view_left_divider_first;
      View viewLeftDividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftDividerFirst == null) {
        break missingId;
      }

      id = R.id.module_detail_view_left_divider_second;
      View viewLeftDividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftDividerSecond == null) {
        break missingId;
      }

      id = R.id.module_detail_view_left_divider_third;
      View viewLeftDividerThird = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftDividerThird == null) {
        break missingId;
      }

      id = R.id.module_detail_view_right_divider_first;
      View viewRightDividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewRightDividerFirst == null) {
        break missingId;
      }

      id = R.id.module_detail_view_right_divider_second;
      View viewRightDividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewRightDividerSecond == null) {
        break missingId;
      }

      id = R.id.module_detail_view_right_divider_third;
      View viewRightDividerThird = ViewBindings.findChildViewById(rootView, id);
      if (viewRightDividerThird == null) {
        break missingId;
      }

      // The cast comes after all lookups, so an absent view is reported before a root of the wrong
      // type is noticed.
      return new ModuleDetailLayoutNewsStatementHolderBinding((ConstraintLayout) rootView,
          dividerText, statementText, viewLeftDividerFirst, viewLeftDividerSecond,
          viewLeftDividerThird, viewRightDividerFirst, viewRightDividerSecond,
          viewRightDividerThird);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
