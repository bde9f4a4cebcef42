/*
 * Ties the views of module_listen_dialog_date_wheel_view, a cancel text, a confirm text and a
 * WheelView, to typed fields. inflate builds the layout and hands its root to bind. bind looks up
 * cancel, confirm and wheel_view in that order and throws naming the first one absent; otherwise
 * it builds the binding over the root cast to ConstraintLayout.
 */
package cn.torvavel.news.listen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovel.core.ui.widget.wheel.view.WheelView;

import cn.torvavel.news.listen.R;

/**
 * Holds direct references to the views of module_listen_dialog_date_wheel_view,
 * so callers skip repeated lookups. Once an instance exists, every field is non-null.
 */
public final class ModuleListenDialogDateWheelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final WheelView wheelView;

  private ModuleListenDialogDateWheelViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel, @NonNull TextView confirm, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListenDialogDateWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListenDialogDateWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only lends layout params; addView below attaches when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.module_listen_dialog_date_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListenDialogDateWheelViewBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the first missing view is reported by name.
    int id;
    // A failed lookup leaves id on that view and breaks out to the throw; for example,
    // R.id.wheel_view is named when cancel and confirm are found but the wheel is not.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ModuleListenDialogDateWheelViewBinding((ConstraintLayout) rootView, cancel, confirm, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
