/*
 * Wraps the style-two recommended user holder: a ConstraintLayout with a RecommendTitleView,
 * recommendTitle, and a RecyclerView, rvList. Both inflate overloads end in bind, which finds
 * recommend_title and then rv_list. It builds the instance only when both exist; otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.widget.RecommendTitleView;

import zjol.com.cn.list.R;

/**
 * Holds direct references to the views of module_list_recommend_user_style_two_holder,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleListRecommendUserStyleTwoHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecommendTitleView recommendTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private ModuleListRecommendUserStyleTwoHolderBinding(@NonNull ConstraintLayout rootView, @NonNull RecommendTitleView recommendTitle, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.recommendTitle = recommendTitle;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendUserStyleTwoHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendUserStyleTwoHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. The attach is done by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_list_recommend_user_style_two_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendUserStyleTwoHolderBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // Breaking out of this block jumps to the throw with id still set to the lookup that failed,
    // for example rv_list when only the title exists.
    missingId: {
      id = R.id.recommend_title;
      RecommendTitleView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ModuleListRecommendUserStyleTwoHolderBinding((ConstraintLayout) rootView, recommendTitle, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
