/*
 * Binds the feedback service item layout, a FrameLayout root wrapping a single question TextView.
 * inflate creates the view tree and bind checks that the one required child exists before wrapping
 * both in this object.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeFeedbackServiceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView feedbackServiceQuestion;

  private ModuleMeFeedbackServiceItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView feedbackServiceQuestion) {
    this.rootView = rootView;
    this.feedbackServiceQuestion = feedbackServiceQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeFeedbackServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeFeedbackServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's FrameLayout, which the cast
    // in bind depends on; the parent is added to only after inflation.
    View root = inflater.inflate(R.layout.module_me_feedback_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeFeedbackServiceItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by name.
    int id;
    missingId: {
      id = R.id.feedback_service_question;
      TextView feedbackServiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (feedbackServiceQuestion == null) {
        break missingId;
      }

      // The root has to be a FrameLayout; otherwise the cast throws ClassCastException.
      return new ModuleMeFeedbackServiceItemBinding((FrameLayout) rootView, feedbackServiceQuestion);
    }
    // Only one lookup exists, so this path always reports feedback_service_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
