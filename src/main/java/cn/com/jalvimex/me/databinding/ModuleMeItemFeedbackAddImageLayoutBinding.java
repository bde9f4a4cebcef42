/*
 * Wraps the add-image item layout, a bare FrameLayout with no bound children, so bind only checks
 * and casts the root that the inflate overloads hand it.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.me.R;

public final class ModuleMeItemFeedbackAddImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ModuleMeItemFeedbackAddImageLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeItemFeedbackAddImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeItemFeedbackAddImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is asked for, so bind receives the FrameLayout itself
    // and not the parent.
    View root = inflater.inflate(R.layout.module_me_item_feedback_add_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeItemFeedbackAddImageLayoutBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, so this explicit check is what rejects null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new ModuleMeItemFeedbackAddImageLayoutBinding((FrameLayout) rootView);
  }
}
