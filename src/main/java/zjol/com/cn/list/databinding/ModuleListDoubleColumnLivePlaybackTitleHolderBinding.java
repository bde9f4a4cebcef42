/*
 * Wraps the double-column live playback title holder layout: its ConstraintLayout root, an
 * indicator image and a title text. bind checks both children in order, and both inflate overloads
 * go through it.
 */
package zjol.com.cn.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.list.R;

public final class ModuleListDoubleColumnLivePlaybackTitleHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleListIvIndicator;

  @NonNull
  public final TextView moduleListTvTitle;

  /**
   * The constructor is reachable only from bind, after both views have been found.
   */
  private ModuleListDoubleColumnLivePlaybackTitleHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleListIvIndicator, @NonNull TextView moduleListTvTitle) {
    this.rootView = rootView;
    this.moduleListIvIndicator = moduleListIvIndicator;
    this.moduleListTvTitle = moduleListTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListDoubleColumnLivePlaybackTitleHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params, and attaching is done afterwards with addView. This
   * means bind gets the inflated root, and a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ModuleListDoubleColumnLivePlaybackTitleHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_double_column_live_playback_title_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListDoubleColumnLivePlaybackTitleHolderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return statement and goes to the error path with id set
    // to the failed lookup.
    missingId: {
      id = R.id.module_list_iv_indicator;
      ImageView moduleListIvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (moduleListIvIndicator == null) {
        break missingId;
      }

      id = R.id.module_list_tv_title;
      TextView moduleListTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleListTvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of the wrong class throws ClassCastException
      // after both children have been found.
      return new ModuleListDoubleColumnLivePlaybackTitleHolderBinding((ConstraintLayout) rootView,
          moduleListIvIndicator, moduleListTvTitle);
    }
    // Example: if module_list_iv_indicator is missing, the title is never looked up, and the
    // message names the indicator id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
