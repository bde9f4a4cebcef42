/*
 * Gives typed references to the short-video layout's refresh container, view stub and
 * RecyclerView. The inflate overloads build the layout and delegate to bind, which looks up the
 * three children in order and, if any is missing, throws naming the first absent id.
 */
package zjol.com.cn.fashion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.CustomSwipeRefreshLayout;

import zjol.com.cn.fashion.R;

public final class ModuleFashionFragmentShortVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSwipeRefreshLayout moduleFashionRefresh;

  /**
   * Filled from the id module_player_view_stub_count_down_task, so that is the id the layout must
   * carry for this field to bind.
   */
  @NonNull
  public final ViewStub moduleFashionViewStubCountDownTask;

  @NonNull
  public final RecyclerView recycler;

  private ModuleFashionFragmentShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSwipeRefreshLayout moduleFashionRefresh,
      @NonNull ViewStub moduleFashionViewStubCountDownTask, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.moduleFashionRefresh = moduleFashionRefresh;
    this.moduleFashionViewStubCountDownTask = moduleFashionViewStubCountDownTask;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFashionFragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionFragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add happens below so the returned root is
    // the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.module_fashion_fragment_short_video, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionFragmentShortVideoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // Lookups run refresh, stub, recycler; the first missing one ends the block, so with both the
    // stub and the recycler absent only the stub's id is reported.
    missingId: {
      id = R.id.module_fashion_refresh;
      CustomSwipeRefreshLayout moduleFashionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionRefresh == null) {
        break missingId;
      }

      id = R.id.module_player_view_stub_count_down_task;
      ViewStub moduleFashionViewStubCountDownTask = ViewBindings.findChildViewById(rootView, id);
      if (moduleFashionViewStubCountDownTask == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout.
      return new ModuleFashionFragmentShortVideoBinding((ConstraintLayout) rootView,
          moduleFashionRefresh, moduleFashionViewStubCountDownTask, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
