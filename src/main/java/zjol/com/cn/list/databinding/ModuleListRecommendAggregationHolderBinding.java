/*
 * Wraps the recommended aggregation layout, which holds an InterceptRecyclerView for tabs and an
 * InterceptViewPager under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind, which finds the two children by id. bind returns an instance with both set, or throws
 * naming the first missing one. Callers use the fields to set up the tab list and pager, and
 * attach getRoot().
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
import cn.com.jalvimex.biz.core.ui.widget.InterceptViewPager;

import zjol.com.cn.list.R;

public final class ModuleListRecommendAggregationHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as InterceptRecyclerView. If the view with id module_list_rv_tab is another class, bind
   * throws ClassCastException.
   */
  @NonNull
  public final InterceptRecyclerView tabList;

  @NonNull
  public final InterceptViewPager viewPager;

  private ModuleListRecommendAggregationHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull InterceptRecyclerView tabList, @NonNull InterceptViewPager viewPager) {
    this.rootView = rootView;
    this.tabList = tabList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendAggregationHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendAggregationHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. parent, if given, supplies LayoutParams, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_recommend_aggregation_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendAggregationHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The tab list is checked before the pager. If both are missing, the error names
    // module_list_rv_tab.
    missingId: {
      id = R.id.module_list_rv_tab;
      InterceptRecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.module_list_vp;
      InterceptViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type fails with
      // ClassCastException here.
      return new ModuleListRecommendAggregationHolderBinding((ConstraintLayout) rootView, tabList,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
