/*
 * Binds one calendar item. The layout module_me_calendar_item has a FrameLayout root that also
 * serves as contentLayout, and it holds a name TextView, a selected background ImageView and a tip
 * view. bind casts the root first, then finds the three children in a fixed order. It stops at the
 * first one that is missing and throws with that id's name.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeCalendarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root FrameLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView selectedBg;

  @NonNull
  public final View tipView;

  private ModuleMeCalendarItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull TextView itemName,
      @NonNull ImageView selectedBg, @NonNull View tipView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.itemName = itemName;
    this.selectedBg = selectedBg;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. inflate returns the item root because attaching is
    // left false.
    View root = inflater.inflate(R.layout.module_me_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeCalendarItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a FrameLayout throws
      // ClassCastException before any lookup, and no break can come before the first assignment to
      // id.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.calendar_item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // This is checked only after the name is found. With both the name and the background
      // absent, the error names calendar_item_name.
      id = R.id.calendar_item_selected_bg;
      ImageView selectedBg = ViewBindings.findChildViewById(rootView, id);
      if (selectedBg == null) {
        break missingId;
      }

      id = R.id.calendar_tip_view;
      View tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      return new ModuleMeCalendarItemBinding((FrameLayout) rootView, contentLayout, itemName,
          selectedBg, tipView);
    }
    // id holds whichever of the three lookups failed. For example, a missing tip view gives a
    // message that ends with ":id/calendar_tip_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
