/*
 * Binds a RelativeLayout-rooted layout to an InterceptRecyclerView and a title TextView. Both
 * inflate overloads end in bind, which checks recycler first and title second. It returns a
 * binding only when both are present; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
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

public final class ModuleListLayoutSearchRecommendUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InterceptRecyclerView recycler;

  @NonNull
  public final TextView title;

  private ModuleListLayoutSearchRecommendUserBinding(@NonNull RelativeLayout rootView,
      @NonNull InterceptRecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutSearchRecommendUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutSearchRecommendUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. The view is attached by the
    // branch that follows, which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.module_list_layout_search_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutSearchRecommendUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recycler;
      InterceptRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after both lookups, so a root of another type throws a
      // ClassCastException instead of the missing-view error.
      return new ModuleListLayoutSearchRecommendUserBinding((RelativeLayout) rootView, recycler,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
