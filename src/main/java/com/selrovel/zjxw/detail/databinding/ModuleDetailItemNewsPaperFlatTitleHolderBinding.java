/*
 * Binds the flat title-holder layout, whose root must be a ConstraintLayout, and exposes a
 * decorator View and a title TextView. Inflating goes through bind, which looks up both children
 * by id in a fixed order. It either returns a binding holding both or throws, naming the first id
 * that was absent.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailItemNewsPaperFlatTitleHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View decorator;

  @NonNull
  public final TextView titleText;

  private ModuleDetailItemNewsPaperFlatTitleHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View decorator, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.decorator = decorator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFlatTitleHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFlatTitleHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent; parent, when given,
    // only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.module_detail_item_news_paper_flat_title_holder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemNewsPaperFlatTitleHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookup order decides what is reported. With both views absent, the message names the
    // decorator id, because the title lookup is never reached.
    missingId: {
      id = R.id.module_detail_zwb_flat_content_decorator;
      View decorator = ViewBindings.findChildViewById(rootView, id);
      if (decorator == null) {
        break missingId;
      }

      id = R.id.module_detail_zwb_flat_content_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ModuleDetailItemNewsPaperFlatTitleHolderBinding((ConstraintLayout) rootView,
          decorator, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
