/*
 * Wraps the task count down layout, whose root view is a TaskCountDownView and has no child views
 * to look up. inflate feeds the inflated root to bind. bind checks it for null, casts it, and
 * keeps the same object as both rootView and taskCountDownView.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zjol.com.cn.player.R;
import zjol.com.cn.player.customview.TaskCountDownView;

public final class ModulePlayerLayoutTaskCountDownViewBinding implements ViewBinding {
  @NonNull
  private final TaskCountDownView rootView;

  @NonNull
  public final TaskCountDownView taskCountDownView;

  private ModulePlayerLayoutTaskCountDownViewBinding(@NonNull TaskCountDownView rootView,
      @NonNull TaskCountDownView taskCountDownView) {
    this.rootView = rootView;
    this.taskCountDownView = taskCountDownView;
  }

  @Override
  @NonNull
  public TaskCountDownView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLayoutTaskCountDownViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerLayoutTaskCountDownViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters. Attachment happens below only on request, and a null parent with attachToParent
    // true fails in addView.
    View root = inflater.inflate(R.layout.module_player_layout_task_count_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerLayoutTaskCountDownViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout's contents. A different root type throws
    // ClassCastException.
    TaskCountDownView taskCountDownView = (TaskCountDownView) rootView;

    return new ModulePlayerLayoutTaskCountDownViewBinding((TaskCountDownView) rootView,
        taskCountDownView);
  }
}
