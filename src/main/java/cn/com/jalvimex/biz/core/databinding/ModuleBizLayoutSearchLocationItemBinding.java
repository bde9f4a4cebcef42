/*
 * Binds a location search row made of a title, a selection icon and a LinearLayout root. The root
 * is also exposed as container, so callers can use either field for the same view. Inflating
 * builds the row detached, attaches it if asked, and passes it to bind. bind checks both children
 * before it builds the binding.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizLayoutSearchLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is filled from the root, not found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvTitle;

  private ModuleBizLayoutSearchLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivSelected, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivSelected = ivSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutSearchLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutSearchLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only provides layout params. Any attaching
    // comes next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.module_biz_layout_search_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutSearchLocationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id lookup, so a root of another type fails first with
      // ClassCastException. id is still unset here, but no break can happen before it is assigned.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleBizLayoutSearchLocationItemBinding((LinearLayout) rootView, container,
          ivSelected, tvTitle);
    }
    // id is the last one tried. For example, it is R.id.tv_title when the selection icon was found
    // but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
