/*
 * Binds a RelativeLayout-rooted layout to a LinearLayout and an InterceptRecyclerView found by id.
 * Both inflate overloads go through bind, which returns a binding only when both children exist.
 * Otherwise it throws, naming the first absent id; ll_top is checked before recycler.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.InterceptRecyclerView;

import zjol.com.cn.list.R;

public final class ModuleListLayoutSearchRecommendTianmuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final InterceptRecyclerView recycler;

  private ModuleListLayoutSearchRecommendTianmuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout top, @NonNull InterceptRecyclerView recycler) {
    this.rootView = rootView;
    this.top = top;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutSearchRecommendTianmuBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached, so the root gets no parent-derived
    // layout params and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutSearchRecommendTianmuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_layout_search_recommend_tianmu, parent, false);
    // Manual attachment needs a non-null parent; with attachToParent true and a null parent, this
    // branch throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutSearchRecommendTianmuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ll_top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.recycler;
      // If both children are missing, only ll_top is reported, because the block is left at the
      // first failure.
      InterceptRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with a ClassCastException, and only
      // after both lookups succeed.
      return new ModuleListLayoutSearchRecommendTianmuBinding((RelativeLayout) rootView, top,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
