/*
 * Binds the search short-video recommendation layout, a RelativeLayout root with an
 * InterceptRecyclerView and a title TextView. Both inflate overloads produce the view tree and
 * call bind, which finds the recycler first and the title second. A binding is returned only when
 * both exist; otherwise the first missing id is reported in a NullPointerException.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.InterceptRecyclerView;

import zjol.com.cn.list.R;

public final class ModuleListLayoutSearchRecommendShortVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InterceptRecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  private ModuleListLayoutSearchRecommendShortVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull InterceptRecyclerView recyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutSearchRecommendShortVideoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The view found under the id recycler is assigned as an InterceptRecyclerView. It must be
      // that class, not just any view, or the assignment throws a ClassCastException.
      id = R.id.recycler;
      InterceptRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Where the other bindings here cast their root to ConstraintLayout or TextView, this one
      // requires a RelativeLayout root. Any other root type throws a ClassCastException.
      return new ModuleListLayoutSearchRecommendShortVideoBinding((RelativeLayout) rootView,
          recyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModuleListLayoutSearchRecommendShortVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutSearchRecommendShortVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build the root's layout
    // params from the parent. The addView below then attaches the root only when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.module_list_layout_search_recommend_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
