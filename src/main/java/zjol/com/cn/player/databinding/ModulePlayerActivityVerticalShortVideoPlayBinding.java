/*
 * Binds the vertical short-video play screen: a MyDrawerLayout root containing a back button, a
 * CustomSwipeRefreshLayout, two ViewStubs and a RecyclerView. inflate builds the tree and
 * delegates to bind. bind casts the root, resolves each child id in turn and throws naming the
 * first id it cannot find.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.ui.widget.CustomSwipeRefreshLayout;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.widget.MyDrawerLayout;

public final class ModulePlayerActivityVerticalShortVideoPlayBinding implements ViewBinding {
  @NonNull
  private final MyDrawerLayout rootView;

  /**
   * Same instance as rootView, kept as a public field of the drawer type.
   */
  @NonNull
  public final MyDrawerLayout layout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  /**
   * Holds the stub itself, found only while it is still in the hierarchy. ViewStub.inflate removes
   * the stub, so bind must run on a tree whose stubs are not yet inflated.
   */
  @NonNull
  public final ViewStub countDownStub;

  @NonNull
  public final ViewStub h5CountDownStub;

  @NonNull
  public final RecyclerView recycler;

  private ModulePlayerActivityVerticalShortVideoPlayBinding(@NonNull MyDrawerLayout rootView,
      @NonNull MyDrawerLayout layout, @NonNull ImageView back,
      @NonNull CustomSwipeRefreshLayout refreshLayout, @NonNull ViewStub countDownStub,
      @NonNull ViewStub h5CountDownStub, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.layout = layout;
    this.back = back;
    this.refreshLayout = refreshLayout;
    this.countDownStub = countDownStub;
    this.h5CountDownStub = h5CountDownStub;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public MyDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerActivityVerticalShortVideoPlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerActivityVerticalShortVideoPlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the parent only contributes LayoutParams. Attachment happens below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_player_activity_vertical_short_video_play, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerActivityVerticalShortVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before a
      // child is checked.
      MyDrawerLayout layout = (MyDrawerLayout) rootView;

      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.module_player_refresh;
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.module_player_view_stub_count_down_task;
      ViewStub countDownStub = ViewBindings.findChildViewById(rootView, id);
      if (countDownStub == null) {
        break missingId;
      }

      id = R.id.module_player_view_stub_h5_count_down_task;
      ViewStub h5CountDownStub = ViewBindings.findChildViewById(rootView, id);
      if (h5CountDownStub == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // All five lookups succeeded. The same MyDrawerLayout is passed as both rootView and layout.
      return new ModulePlayerActivityVerticalShortVideoPlayBinding((MyDrawerLayout) rootView, layout,
          back, refreshLayout, countDownStub, h5CountDownStub, recycler);
    }
    // Example: if the back image and refresh layout are found but the first stub is not, id holds
    // module_player_view_stub_count_down_task and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
