/*
 * Binds an item rooted in a ConstraintLayout that holds a RecommendTitleView and an
 * InterceptRecyclerView. The inflate overloads build the view tree from the layout resource and
 * pass it to bind. bind looks up both views by id and builds the holder only if both exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.InterceptRecyclerView;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendTitleView;

public final class ModuleListRecommendNewsHorizontalHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecommendTitleView recommendTitle;

  @NonNull
  public final InterceptRecyclerView recycler;

  private ModuleListRecommendNewsHorizontalHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecommendTitleView recommendTitle, @NonNull InterceptRecyclerView recycler) {
    this.rootView = rootView;
    this.recommendTitle = recommendTitle;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendNewsHorizontalHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendNewsHorizontalHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. The false flag keeps the returned view the inflated
    // root, which bind needs.
    View root = inflater.inflate(R.layout.module_list_recommend_news_horizontal_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendNewsHorizontalHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The title is looked up before the recycler. If both are absent, only R.id.recommendTitle is
    // reported, because the block exits at the first null.
    missingId: {
      id = R.id.recommendTitle;
      RecommendTitleView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      InterceptRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other type throws
      // ClassCastException here, after both lookups have passed.
      return new ModuleListRecommendNewsHorizontalHolderBinding((ConstraintLayout) rootView,
          recommendTitle, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
