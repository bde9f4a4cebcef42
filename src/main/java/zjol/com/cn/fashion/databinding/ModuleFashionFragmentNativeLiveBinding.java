/*
 * Binds a layout whose ConstraintLayout root holds a CustomSwipeRefreshLayout, an
 * InterceptRecyclerView, a RecyclerView, a TextView, a plain View and a ViewStub, keeping a final
 * reference to each. The inflate overloads load the layout and call bind. bind looks up the six
 * ids under the root in a fixed order and throws at the first one missing, so a returned binding
 * has no null field.
 */
package zjol.com.cn.fashion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.CustomSwipeRefreshLayout;
import cn.com.jalvimex.biz.core.ui.widget.InterceptRecyclerView;

import zjol.com.cn.fashion.R;

public final class ModuleFashionFragmentNativeLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final InterceptRecyclerView livePreviewList;

  @NonNull
  public final TextView livePreviewText;

  @NonNull
  public final View liveMaskView;

  /**
   * The field keeps the stub itself. A ViewStub removes itself from its parent when inflated, so
   * after that this reference points at a detached view, and the inflated content is not reachable
   * through it.
   */
  @NonNull
  public final ViewStub countDownStub;

  @NonNull
  public final RecyclerView itemList;

  /**
   * This constructor is private and called only from bind, after all six lookups have returned
   * views.
   */
  private ModuleFashionFragmentNativeLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSwipeRefreshLayout refreshLayout,
      @NonNull InterceptRecyclerView livePreviewList, @NonNull TextView livePreviewText,
      @NonNull View liveMaskView, @NonNull ViewStub countDownStub,
      @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.livePreviewList = livePreviewList;
    this.livePreviewText = livePreviewText;
    this.liveMaskView = liveMaskView;
    this.countDownStub = countDownStub;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFashionFragmentNativeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and no attaching, so the root's XML layout params are dropped until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFashionFragmentNativeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.module_fashion_fragment_native_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFashionFragmentNativeLiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    // The lookups go refresh layout, preview list, preview text, mask, stub, then recycler. If the
    // stub and recycler are both absent, the report names module_player_view_stub_count_down_task.
    missingId: {
      id = R.id.module_fashion_refresh;
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.module_fashion_rv_live_preview;
      InterceptRecyclerView livePreviewList = ViewBindings.findChildViewById(rootView, id);
      if (livePreviewList == null) {
        break missingId;
      }

      id = R.id.module_fashion_tv_live_preview;
      TextView livePreviewText = ViewBindings.findChildViewById(rootView, id);
      if (livePreviewText == null) {
        break missingId;
      }

      id = R.id.module_fashion_view_live_mask;
      View liveMaskView = ViewBindings.findChildViewById(rootView, id);
      if (liveMaskView == null) {
        break missingId;
      }

      // The stub is found only while it is still uninflated in the tree. Binding a root after the
      // stub has been inflated does not yield a ViewStub here.
      id = R.id.module_player_view_stub_count_down_task;
      ViewStub countDownStub = ViewBindings.findChildViewById(rootView, id);
      if (countDownStub == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root class throws
      // ClassCastException at this point.
      return new ModuleFashionFragmentNativeLiveBinding((ConstraintLayout) rootView, refreshLayout,
          livePreviewList, livePreviewText, liveMaskView, countDownStub, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
