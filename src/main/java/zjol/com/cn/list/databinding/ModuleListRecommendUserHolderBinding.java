/*
 * Binds the two required children of the recommend user holder layout, an InterceptRecyclerView
 * list and a RecommendTitleView header, under a ConstraintLayout root. inflate creates the tree
 * and passes its root to bind, which resolves the list first and the title second and throws
 * naming the first id it cannot find.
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

public final class ModuleListRecommendUserHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from module_list_rv_recommend_user; the field name drops the module_list_ prefix.
   */
  @NonNull
  public final InterceptRecyclerView rvRecommendUser;

  @NonNull
  public final RecommendTitleView recommendTitle;

  private ModuleListRecommendUserHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull InterceptRecyclerView rvRecommendUser,
      @NonNull RecommendTitleView recommendTitle) {
    this.rootView = rootView;
    this.rvRecommendUser = rvRecommendUser;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendUserHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendUserHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root params suited to parent while
    // returning the root, not parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.module_list_recommend_user_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendUserHolderBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.module_list_rv_recommend_user;
      InterceptRecyclerView rvRecommendUser = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendUser == null) {
        break missingId;
      }

      id = R.id.recommendTitle;
      RecommendTitleView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      // Both views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new ModuleListRecommendUserHolderBinding((ConstraintLayout) rootView, rvRecommendUser,
          recommendTitle);
    }
    // If both ids are absent, id holds the list's id, because that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
