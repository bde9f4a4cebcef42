/*
 * Binds the recommended activity holder layout: a title container, a RecommendTitleView, an
 * InterceptRecyclerView list and a more text view under a ConstraintLayout root. inflate builds
 * the tree and calls bind. bind looks up the four required views in order and throws a
 * NullPointerException naming the first ID it cannot find. On success, the public fields give
 * direct access to each view.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.InterceptRecyclerView;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendTitleView;

public final class ModuleListLayoutRecommendActivityHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view found for this ID must be one; otherwise the generic
   * lookup's result fails with ClassCastException when it is assigned.
   */
  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final RecommendTitleView recommendTitle;

  /**
   * The holder's list view; the item views it later shows are not part of this binding.
   */
  @NonNull
  public final InterceptRecyclerView list;

  @NonNull
  public final TextView more;

  private ModuleListLayoutRecommendActivityHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleContainer, @NonNull RecommendTitleView recommendTitle,
      @NonNull InterceptRecyclerView list, @NonNull TextView more) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.recommendTitle = recommendTitle;
    this.list = list;
    this.more = more;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutRecommendActivityHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutRecommendActivityHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens through addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_layout_recommend_activity_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutRecommendActivityHolderBinding bind(@NonNull View rootView) {
    // Order is title container, title view, list, more; each lookup searches the whole subtree, so
    // the title view is found whether or not it sits inside the title container.
    int id;
    missingId: {
      id = R.id.clRecommendTitle;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.recommendTitle;
      RecommendTitleView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      InterceptRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException after every lookup has succeeded.
      return new ModuleListLayoutRecommendActivityHolderBinding((ConstraintLayout) rootView,
          titleContainer, recommendTitle, list, more);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
