/*
 * Binds a location list item whose FrameLayout root holds a selection ImageView and a title
 * TextView. Both inflate overloads pass the inflated view to bind. bind requires both children and
 * throws with the name of the first missing id.
 */
package cn.com.jalvimex.biz.core.databinding;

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

import cn.com.jalvimex.biz.core.R;

/**
 * A view binding class for the single root layout file.
 */
public final class ModuleBizLocationItemBlankShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and passes that one reference for both.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvTitle;

  private ModuleBizLocationItemBlankShowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivSelected, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivSelected = ivSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLocationItemBlankShowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLocationItemBlankShowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_location_item_blank_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any child lookup, so a root that is not a FrameLayout fails with
   * ClassCastException before a missing child can be reported.
   */
  @NonNull
  public static ModuleBizLocationItemBlankShowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      // If iv_selected is found but tv_title is not, id holds R.id.tv_title at the break and that
      // name goes into the message.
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

      return new ModuleBizLocationItemBlankShowBinding((FrameLayout) rootView, container, ivSelected,
          tvTitle);
    }
    // The name comes back in package:id/entry form, for example ending in id/iv_selected when the
    // icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
