/*
 * Wraps the rank container layout, whose root is itself the FrameLayout exposed as container. bind
 * does no id lookup at all: it null-checks the root and casts it. Both fields end up holding the
 * same object.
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

public final class ModuleMeActivityScoreRankContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ModuleMeActivityScoreRankContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeActivityScoreRankContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityScoreRankContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_me_activity_score_rank_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityScoreRankContainerBinding bind(@NonNull View rootView) {
    // Without id lookups there is no missing-view case; a null root is the only failure checked by
    // hand, and the exception message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root cast again, not a child, so container and getRoot return the same
    // FrameLayout, and a non-FrameLayout root fails here with ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ModuleMeActivityScoreRankContainerBinding((FrameLayout) rootView, container);
  }
}
