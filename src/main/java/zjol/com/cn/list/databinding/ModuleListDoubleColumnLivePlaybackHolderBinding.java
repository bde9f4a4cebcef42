/*
 * Wraps the double-column live playback holder layout and exposes four required child views of its
 * ConstraintLayout root, one of them a ViewStub. Both inflate overloads end in bind, which finds
 * the children by id in a fixed order and passes them to the private constructor. A missing child
 * raises a NullPointerException that names the first absent id.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListDoubleColumnLivePlaybackHolderBinding implements ViewBinding {
  /**
   * This class has no separate root field, so callers reach the top ConstraintLayout only through
   * getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 封面
   */
  @NonNull
  public final ImageView moduleListIvPic;

  /**
   * 标题
   */
  @NonNull
  public final TextView moduleListTvTitle;

  /**
   * 播放量描述
   */
  @NonNull
  public final TextView moduleListTvViewCount;

  /**
   * 直播中状态
   */
  @NonNull
  public final ViewStub moduleListViewStubLiveStatus;

  /**
   * The constructor is private, so the only way to get an instance is through bind's null checks.
   */
  private ModuleListDoubleColumnLivePlaybackHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleListIvPic, @NonNull TextView moduleListTvTitle,
      @NonNull TextView moduleListTvViewCount,
      @NonNull ViewStub moduleListViewStubLiveStatus) {
    this.rootView = rootView;
    this.moduleListIvPic = moduleListIvPic;
    this.moduleListTvTitle = moduleListTvTitle;
    this.moduleListTvViewCount = moduleListTvViewCount;
    this.moduleListViewStubLiveStatus = moduleListViewStubLiveStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListDoubleColumnLivePlaybackHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflating with attach set to false, so that bind receives the
   * inflated root and not the parent. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ModuleListDoubleColumnLivePlaybackHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_double_column_live_playback_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListDoubleColumnLivePlaybackHolderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.module_list_iv_pic;
      ImageView moduleListIvPic = ViewBindings.findChildViewById(rootView, id);
      if (moduleListIvPic == null) {
        break missingId;
      }

      id = R.id.module_list_tv_title;
      TextView moduleListTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleListTvTitle == null) {
        break missingId;
      }

      id = R.id.module_list_tv_view_count;
      TextView moduleListTvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (moduleListTvViewCount == null) {
        break missingId;
      }

      // The stub must still be in the hierarchy when bind runs. After ViewStub.inflate() the stub
      // removes itself from its parent, so binding such a root would fail here. The field keeps
      // pointing at the stub and not at the view it inflates into.
      id = R.id.module_list_view_stub_live_status;
      ViewStub moduleListViewStubLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (moduleListViewStubLiveStatus == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after all
      // four lookups have succeeded.
      return new ModuleListDoubleColumnLivePlaybackHolderBinding((ConstraintLayout) rootView,
          moduleListIvPic, moduleListTvTitle, moduleListTvViewCount, moduleListViewStubLiveStatus);
    }
    // Example: if only the view-count text is missing, the two lookups before it pass, and the
    // message names module_list_tv_view_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
