/*
 * Binds a countdown text that is inflated straight into a caller-supplied container rather than
 * into a root of its own. inflate adds the layout's content to parent, then binds parent itself.
 * getRoot therefore returns the caller's ViewGroup, and there is no inflate overload without a
 * parent.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizTaskCountdownViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or any view passed to bind. It is never cast, so any View
   * type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView moduleBizTvCurrentDuration;

  private ModuleBizTaskCountdownViewBinding(@NonNull View rootView,
      @NonNull TextView moduleBizTvCurrentDuration) {
    this.rootView = rootView;
    this.moduleBizTvCurrentDuration = moduleBizTvCurrentDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizTaskCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so a null parent is rejected here before
    // inflation touches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, the inflater attaches the layout's content to parent. That
    // is why the next step searches parent for the duration text.
    inflater.inflate(R.layout.module_biz_task_countdown_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleBizTaskCountdownViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.module_biz_tv_current_duration;
      TextView moduleBizTvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizTvCurrentDuration == null) {
        break missingId;
      }

      // rootView is stored as given, uncast, since this binding does not own a typed root.
      return new ModuleBizTaskCountdownViewBinding(rootView, moduleBizTvCurrentDuration);
    }
    // Only one lookup exists, so id here is always module_biz_tv_current_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
