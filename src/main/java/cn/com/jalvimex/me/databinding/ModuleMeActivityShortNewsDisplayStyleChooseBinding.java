/*
 * Connects the short-news display style chooser layout, whose root is a LinearLayout, to its two
 * option containers, one for grid style and one for linear style. The inflate overloads build the
 * tree and pass it to bind, which requires both children. bind throws a NullPointerException
 * naming the first id that is missing, checking the grid id before the linear one.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityShortNewsDisplayStyleChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gridStyleLayout;

  @NonNull
  public final LinearLayout linearStyleLayout;

  /**
   * Both children have the same type, so swapping the two arguments would compile but exchange the
   * grid and linear fields.
   */
  private ModuleMeActivityShortNewsDisplayStyleChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gridStyleLayout, @NonNull LinearLayout linearStyleLayout) {
    this.rootView = rootView;
    this.gridStyleLayout = gridStyleLayout;
    this.linearStyleLayout = linearStyleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityShortNewsDisplayStyleChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityShortNewsDisplayStyleChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only, and the root is added below when requested.
    View root = inflater.inflate(R.layout.module_me_activity_short_news_display_style_choose, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityShortNewsDisplayStyleChooseBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // Grid is checked first. If both containers are missing, the message names
      // module_me_short_news_display_grid.
      id = R.id.module_me_short_news_display_grid;
      LinearLayout gridStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridStyleLayout == null) {
        break missingId;
      }

      id = R.id.module_me_short_news_display_linear;
      LinearLayout linearStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearStyleLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ModuleMeActivityShortNewsDisplayStyleChooseBinding((LinearLayout) rootView,
          gridStyleLayout, linearStyleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
