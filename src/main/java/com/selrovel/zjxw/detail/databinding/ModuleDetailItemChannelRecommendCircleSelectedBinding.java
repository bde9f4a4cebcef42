/*
 * Wraps the selected-circle recommendation item layout, whose ConstraintLayout root holds a
 * CustomViewFlipper as its one required child. Inflating creates the root detached, optionally
 * adds it to a parent, and hands it to bind. bind either returns the holder or throws with the
 * resource name of the missing flipper.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.core.ui.widget.CustomViewFlipper;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailItemChannelRecommendCircleSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CustomViewFlipper viewFlipper;

  private ModuleDetailItemChannelRecommendCircleSelectedBinding(
      @NonNull ConstraintLayout rootLayout, @NonNull CustomViewFlipper viewFlipper) {
    this.rootLayout = rootLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleDetailItemChannelRecommendCircleSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemChannelRecommendCircleSelectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the root itself; attaching, when
    // requested, happens separately.
    View root = inflater.inflate(R.layout.module_detail_item_channel_recommend_circle_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemChannelRecommendCircleSelectedBinding bind(
      @NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.module_detail_view_flipper;
      CustomViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ModuleDetailItemChannelRecommendCircleSelectedBinding((ConstraintLayout) rootView,
          viewFlipper);
    }
    // id can only be the flipper's ID here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
