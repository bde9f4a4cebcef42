/*
 * Wraps the image-selection screen layout, a LinearLayout root holding a RecyclerView grid and a
 * TitleBarLayout, in typed fields. Callers either call inflate, which creates the view tree and
 * then calls bind, or call bind on a root they already have. bind is where each required child is
 * checked, so an instance only exists once both children were found.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuicore.component.TitleBarLayout;

public final class CoreActivityImageSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView imageSelectGrid;

  @NonNull
  public final TitleBarLayout imageSelectTitle;

  private CoreActivityImageSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imageSelectGrid, @NonNull TitleBarLayout imageSelectTitle) {
    this.rootView = rootView;
    this.imageSelectGrid = imageSelectGrid;
    this.imageSelectTitle = imageSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityImageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityImageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent only supplies LayoutParams and
    // the inflater returns the layout root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.core_activity_image_select_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityImageSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing child; if the grid exists but the
      // title does not, id ends as R.id.image_select_title and the message ends with
      // ":id/image_select_title".
      id = R.id.image_select_grid;
      RecyclerView imageSelectGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectGrid == null) {
        break missingId;
      }

      id = R.id.image_select_title;
      TitleBarLayout imageSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CoreActivityImageSelectLayoutBinding((LinearLayout) rootView, imageSelectGrid,
          imageSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
