/*
 * Binds the module_list_asian_games_recommend_topic_holder layout into a holder with its
 * ConstraintLayout root, a RecommendTitleView and an InterceptRecyclerView. Either inflate
 * overload ends in bind. bind resolves recommendTitle and then rvList inside the root, and throws
 * naming the first id it cannot find, so the constructor only ever receives non-null views.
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

public final class ModuleListAsianGamesRecommendTopicHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecommendTitleView titleView;

  @NonNull
  public final InterceptRecyclerView listView;

  private ModuleListAsianGamesRecommendTopicHolderBinding(@NonNull ConstraintLayout root,
      @NonNull RecommendTitleView titleView, @NonNull InterceptRecyclerView listView) {
    this.root = root;
    this.titleView = titleView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleListAsianGamesRecommendTopicHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListAsianGamesRecommendTopicHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; whether the view is actually added depends on
    // attachToParent, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.module_list_asian_games_recommend_topic_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListAsianGamesRecommendTopicHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up before rvList, so a layout lacking both reports recommendTitle.
      id = R.id.recommendTitle;
      RecommendTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.rvList;
      InterceptRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ModuleListAsianGamesRecommendTopicHolderBinding((ConstraintLayout) rootView,
          titleView, listView);
    }
    // Reached only through a break. The message is built from whichever id was assigned last, for
    // example the resource name of rvList when the title view exists but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
