/*
 * Binds the views of the big-card holder layout to typed fields. A caller either inflates that
 * layout through inflate, which hands the new root to bind, or passes an already inflated root to
 * bind directly. bind looks up four required children by id and builds the binding only once all
 * four are found, so each public field is non-null for the object's whole life.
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

import cn.com.jalvimex.biz.core.ui.widget.AutoScrollRecyclerView;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendTitleView;

public final class ModuleListRecommendUserContentBigCardHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the child whose id is clRecommendTitle; the field name and the id differ, so search the
   * layout by the id.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final RecommendTitleView recommendTitle;

  @NonNull
  public final AutoScrollRecyclerView rvList;

  @NonNull
  public final TextView tvMore;

  private ModuleListRecommendUserContentBigCardHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleLayout, @NonNull RecommendTitleView recommendTitle,
      @NonNull AutoScrollRecyclerView rvList, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.recommendTitle = recommendTitle;
    this.rvList = rvList;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendUserContentBigCardHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params generated from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendUserContentBigCardHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes become params that fit that container.
    // Attaching is done by hand just below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_list_recommend_user_content_big_card_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendUserContentBigCardHolderBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.clRecommendTitle;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.recommendTitle;
      RecommendTitleView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      AutoScrollRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast needs the layout's root element to be
      // a ConstraintLayout.
      return new ModuleListRecommendUserContentBigCardHolderBinding((ConstraintLayout) rootView,
          titleLayout, recommendTitle, rvList, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
