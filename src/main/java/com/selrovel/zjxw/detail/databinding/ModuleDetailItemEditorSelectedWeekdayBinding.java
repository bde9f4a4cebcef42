/*
 * Wraps the editor's selected-weekday item layout, exposing a day text and a weekday text under a
 * LinearLayout root. Inflation leads into bind, which finds the two texts by ID in order and
 * builds the holder only if both exist. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent view.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailItemEditorSelectedWeekdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView weekdayText;

  private ModuleDetailItemEditorSelectedWeekdayBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView dayText, @NonNull TextView weekdayText) {
    this.rootLayout = rootLayout;
    this.dayText = dayText;
    this.weekdayText = weekdayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleDetailItemEditorSelectedWeekdayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemEditorSelectedWeekdayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; a given parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.module_detail_item_editor_selected_weekday, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemEditorSelectedWeekdayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tv_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // Reached only when tv_day was found, so a failure from here on reports tv_weekday.
      id = R.id.tv_weekday;
      TextView weekdayText = ViewBindings.findChildViewById(rootView, id);
      if (weekdayText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ModuleDetailItemEditorSelectedWeekdayBinding((LinearLayout) rootView, dayText,
          weekdayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
