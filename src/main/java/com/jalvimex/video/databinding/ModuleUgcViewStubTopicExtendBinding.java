/*
 * Gives typed access to the views of the module_ugc_view_stub_topic_extend layout. The inflate
 * overloads build the tree, and bind resolves four child ids plus the root, then passes them all
 * to the private constructor. The layout field is the root cast to ConstraintLayout, so it and
 * getRoot refer to one object, and bind throws instead of returning a holder with a view absent.
 */
package com.jalvimex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvimex.video.R;

public final class ModuleUgcViewStubTopicExtendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTopicDes;

  @NonNull
  public final TextView tvTopicName;

  /**
   * The same object as rootView, since bind assigns it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View viewTopicDivider;

  /**
   * Private so that only bind, which has checked every view, can create instances.
   */
  private ModuleUgcViewStubTopicExtendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull TextView tvTopicDes, @NonNull TextView tvTopicName,
      @NonNull ConstraintLayout layout, @NonNull View viewTopicDivider) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvTopicDes = tvTopicDes;
    this.tvTopicName = tvTopicName;
    this.layout = layout;
    this.viewTopicDivider = viewTopicDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUgcViewStubTopicExtendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUgcViewStubTopicExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view handed to bind is this layout's root and not the
    // parent. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.module_ugc_view_stub_topic_extend, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUgcViewStubTopicExtendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so on a break it names the first absent view in this order.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_topic_des;
      TextView tvTopicDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDes == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The root cast sits between lookups. A missing iv_more, tv_topic_des or tv_topic_name is
      // reported before a wrong root type is, while a root that is not a ConstraintLayout throws a
      // ClassCastException before view_topic_divider is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.view_topic_divider;
      View viewTopicDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopicDivider == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already held in layout, so this
      // cast cannot fail once the earlier one has passed.
      return new ModuleUgcViewStubTopicExtendBinding((ConstraintLayout) rootView, ivMore,
          tvTopicDes, tvTopicName, layout, viewTopicDivider);
    }
    // Reached only by a break. The numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
