/*
 * Gives typed access to a layout whose ConstraintLayout root holds a RecommendTitleView and an
 * AutoScrollRecyclerView. Both inflate overloads end in bind, which requires both children and
 * throws on the first one missing, so the two public fields are never null.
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

import cn.com.jalvimex.biz.core.ui.widget.AutoScrollRecyclerView;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendTitleView;

/**
 * ModuleListRecommendCommonHolderBinding 是布局 module_list_recommend_common_holder
 * 的 View Binding 类，用于访问该布局中定义的控件。
 */
public final class ModuleListRecommendCommonHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecommendTitleView recommendTitle;

  @NonNull
  public final AutoScrollRecyclerView recyclerColumn;

  private ModuleListRecommendCommonHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecommendTitleView recommendTitle, @NonNull AutoScrollRecyclerView recyclerColumn) {
    this.rootView = rootView;
    this.recommendTitle = recommendTitle;
    this.recyclerColumn = recyclerColumn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendCommonHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendCommonHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and attaching is done by the addView below.
    // attachToParent true with a null parent therefore throws.
    View root = inflater.inflate(R.layout.module_list_recommend_common_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendCommonHolderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.recommendTitle;
      // The title is looked up before the recycler, so if both are missing the exception names
      // recommendTitle.
      RecommendTitleView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.recycler_column;
      AutoScrollRecyclerView recyclerColumn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerColumn == null) {
        break missingId;
      }

      // Both lookups have succeeded. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ModuleListRecommendCommonHolderBinding((ConstraintLayout) rootView, recommendTitle,
          recyclerColumn);
    }
    // id still holds the failed ID; its resource name goes into the message in place of the
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
