/*
 * Binds the module_list_asian_games_recommend_schedule_holder layout to a holder exposing its
 * ConstraintLayout root, a RecommendTitleView and an InterceptRecyclerView. inflate builds the
 * view tree and hands it to bind. bind looks up each child by id in a fixed order and fails fast
 * when one is absent, so a binding that is returned never has a null view field.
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

public final class ModuleListAsianGamesRecommendScheduleHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecommendTitleView titleView;

  @NonNull
  public final InterceptRecyclerView listView;

  private ModuleListAsianGamesRecommendScheduleHolderBinding(@NonNull ConstraintLayout root,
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
  public static ModuleListAsianGamesRecommendScheduleHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListAsianGamesRecommendScheduleHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params, while
    // the add is left to the explicit step below.
    View root = inflater.inflate(R.layout.module_list_asian_games_recommend_schedule_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListAsianGamesRecommendScheduleHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // recommendTitle is checked before rvList, so when both are missing the exception names
      // recommendTitle.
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

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type; the lookups above do not check the root's type.
      return new ModuleListAsianGamesRecommendScheduleHolderBinding((ConstraintLayout) rootView,
          titleView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
