/*
 * Binds module_me_feedback_history_time_item, a LinearLayout root holding one TextView, into a
 * typed object. inflate builds the tree, and bind resolves feedback_history_time, returning the
 * binding or throwing a NullPointerException naming that id.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeFeedbackHistoryTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeText;

  private ModuleMeFeedbackHistoryTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeFeedbackHistoryTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeFeedbackHistoryTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. With attachToParent true the root is added through addView, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.module_me_feedback_history_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeFeedbackHistoryTimeItemBinding bind(@NonNull View rootView) {
    // id keeps the first missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.feedback_history_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout makes this cast throw ClassCastException.
      return new ModuleMeFeedbackHistoryTimeItemBinding((LinearLayout) rootView, timeText);
    }
    // With one required view, this path is reached only when feedback_history_time is absent under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
