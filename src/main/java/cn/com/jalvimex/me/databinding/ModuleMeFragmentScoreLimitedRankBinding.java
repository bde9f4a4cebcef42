/*
 * Gives typed access to the module_me_fragment_score_limited_rank layout: a FrameLayout root, a
 * NestedScrollView and two RecyclerViews. inflate inflates the layout, may add it to a parent, and
 * hands the root to bind. bind looks up container, recyclerTotal and recyclerWeek in that order
 * and throws, naming the first id missing. All three views are required.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeFragmentScoreLimitedRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found from the root like the two lists. Since each lookup searches the whole subtree, the
   * lists match whether or not they sit inside this scroll view.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final RecyclerView recyclerTotal;

  @NonNull
  public final RecyclerView recyclerWeek;

  private ModuleMeFragmentScoreLimitedRankBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView container, @NonNull RecyclerView recyclerTotal,
      @NonNull RecyclerView recyclerWeek) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerTotal = recyclerTotal;
    this.recyclerWeek = recyclerWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeFragmentScoreLimitedRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeFragmentScoreLimitedRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root for bind to cast, and parent only
    // supplies layout params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.module_me_fragment_score_limited_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeFragmentScoreLimitedRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Only the first missing id is reported. For example, if container and recycler_week are both
    // absent, the message names container.
    missingId: {
      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_total;
      RecyclerView recyclerTotal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTotal == null) {
        break missingId;
      }

      id = R.id.recycler_week;
      RecyclerView recyclerWeek = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWeek == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a non-FrameLayout root throws
      // ClassCastException here.
      return new ModuleMeFragmentScoreLimitedRankBinding((FrameLayout) rootView, container,
          recyclerTotal, recyclerWeek);
    }
    // Turns the failed id into its resource name for the message; this fails with
    // Resources.NotFoundException if the id is not in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
