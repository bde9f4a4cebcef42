/*
 * Binds the flip-style morning/evening newspaper fragment layout, a ConstraintLayout root holding
 * one FlipView exposed as flipView; both inflate overloads end in bind, which checks that the
 * FlipView is present before constructing the binding.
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

import com.dorvabex.flipview.FlipView;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailFragmentMorningEveningNewsPaperFlipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlipView flipView;

  private ModuleDetailFragmentMorningEveningNewsPaperFlipBinding(
      @NonNull ConstraintLayout rootView, @NonNull FlipView flipView) {
    this.rootView = rootView;
    this.flipView = flipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailFragmentMorningEveningNewsPaperFlipBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailFragmentMorningEveningNewsPaperFlipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the returned View the layout root, which bind casts and
    // wraps.
    View root = inflater.inflate(R.layout.module_detail_fragment_morning_evening_news_paper_flip, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailFragmentMorningEveningNewsPaperFlipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.module_detail_flip_view;
      // Null when no descendant of the root carries module_detail_flip_view.
      FlipView flipView = ViewBindings.findChildViewById(rootView, id);
      if (flipView == null) {
        break missingId;
      }

      return new ModuleDetailFragmentMorningEveningNewsPaperFlipBinding((ConstraintLayout) rootView,
          flipView);
    }
    // Only the break reaches this point, so id names the missing view; getResourceName gives it in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
