/*
 * Binds the channel-recommend flipper item layout, a LinearLayout root holding one TextView; the
 * inflate overloads build the view tree and hand its root to bind, which looks up the TextView and
 * fails fast if it is absent.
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

public final class ModuleDetailFlipperItemChannelRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChannelRecommend;

  private ModuleDetailFlipperItemChannelRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChannelRecommend) {
    this.rootView = rootView;
    this.tvChannelRecommend = tvChannelRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailFlipperItemChannelRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailFlipperItemChannelRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.module_detail_flipper_item_channel_recommend, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailFlipperItemChannelRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.module_detail_tv_channel_recommend;
      TextView tvChannelRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelRecommend == null) {
        break missingId;
      }

      return new ModuleDetailFlipperItemChannelRecommendBinding((LinearLayout) rootView,
          tvChannelRecommend);
    }
    // Reached only by the break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
