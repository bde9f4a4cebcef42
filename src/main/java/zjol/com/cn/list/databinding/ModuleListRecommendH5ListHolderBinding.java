/*
 * Binds the H5 list holder layout: a ConstraintLayout root holding a ratio frame container and a
 * RecommendTitleView, both kept in final public fields. inflate builds the tree and calls bind,
 * which finds the two children by id and throws if either is absent.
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

import com.obribex.view.ratio.RatioFrameLayout;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendTitleView;

public final class ModuleListRecommendH5ListHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioFrameLayout layoutContainer;

  @NonNull
  public final RecommendTitleView titleView;

  private ModuleListRecommendH5ListHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioFrameLayout layoutContainer, @NonNull RecommendTitleView titleView) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendH5ListHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendH5ListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_list_recommend_h5_list_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendH5ListHolderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      id = R.id.fl_container;
      // If the container is absent, the block exits before the title is searched, so the message
      // names fl_container even when recommendTitle is missing too.
      RatioFrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.recommendTitle;
      RecommendTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view of the layout is not a
      // ConstraintLayout.
      return new ModuleListRecommendH5ListHolderBinding((ConstraintLayout) rootView, layoutContainer,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
