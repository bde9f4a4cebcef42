/*
 * Gives typed access to the local question layout, whose LinearLayout root holds a question
 * TextView and a user icon ImageView. Both inflate methods funnel into bind, which finds the two
 * children by id or throws, naming the first one it cannot find.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeFeedbackLocalQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackQuestion;

  @NonNull
  public final ImageView feedbackUserIcon;

  private ModuleMeFeedbackLocalQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedbackQuestion, @NonNull ImageView feedbackUserIcon) {
    this.rootView = rootView;
    this.feedbackQuestion = feedbackQuestion;
    this.feedbackUserIcon = feedbackUserIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeFeedbackLocalQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeFeedbackLocalQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; attaching, if asked for, happens
    // afterwards by addView.
    View root = inflater.inflate(R.layout.module_me_feedback_local_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeFeedbackLocalQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.feedback_question;
      TextView feedbackQuestion = ViewBindings.findChildViewById(rootView, id);
      if (feedbackQuestion == null) {
        break missingId;
      }

      id = R.id.feedback_user_icon;
      ImageView feedbackUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackUserIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ModuleMeFeedbackLocalQuestionBinding((LinearLayout) rootView, feedbackQuestion,
          feedbackUserIcon);
    }
    // id is the one whose lookup returned null: R.id.feedback_question if both are missing,
    // because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
