/*
 * Binds the relative-topic holder layout, a FrameLayout root with one FlexboxLayout child, to
 * typed fields. Both inflate overloads end in bind, which finds the flexbox by ID and either
 * returns a binding or throws an exception naming the ID it could not find.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailRelativeTopicHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  private ModuleDetailRelativeTopicHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FlexboxLayout flexLayout) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailRelativeTopicHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailRelativeTopicHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater apply the root's layout params for that parent
    // without attaching it. The addView below does the attaching instead, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_relative_topic_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailRelativeTopicHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flex_layout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      // A break leaves id set to the ID that failed, so the exception below names exactly that
      // view.
      if (flexLayout == null) {
        break missingId;
      }

      return new ModuleDetailRelativeTopicHolderBinding((FrameLayout) rootView, flexLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
