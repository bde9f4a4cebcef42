/*
 * Inflates the module_me_activity_feedback layout and binds ten views under its ConstraintLayout
 * root: a Button, an EditText, a RecyclerView, three container layouts and four TextViews. Both
 * inflate overloads go through bind, which looks up each id in a fixed order and builds the
 * instance only when all ten are present, otherwise throwing with the first missing id's name.
 * Callers reach each view through the public final fields after binding, with no further lookups.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView typeAdvice;

  @NonNull
  public final TextView typeBug;

  /**
   * A nested ConstraintLayout found by id, a separate view from the private root of the same type.
   */
  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final ConstraintLayout screenshotsContainer;

  @NonNull
  public final LinearLayout typeContainer;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView inputLimit;

  @NonNull
  public final TextView uploadTitle;

  /**
   * Parameter order matches the lookups in bind; the two ConstraintLayout parameters sit side by
   * side, so swapping them in the new call would compile but bind each field to the other
   * container.
   */
  private ModuleMeActivityFeedbackBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button submitButton, @NonNull TextView typeAdvice, @NonNull TextView typeBug,
      @NonNull ConstraintLayout inputContainer, @NonNull ConstraintLayout screenshotsContainer,
      @NonNull LinearLayout typeContainer, @NonNull EditText feedbackInput,
      @NonNull RecyclerView recycler, @NonNull TextView inputLimit, @NonNull TextView uploadTitle) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.typeAdvice = typeAdvice;
    this.typeBug = typeBug;
    this.inputContainer = inputContainer;
    this.screenshotsContainer = screenshotsContainer;
    this.typeContainer = typeContainer;
    this.feedbackInput = feedbackInput;
    this.recycler = recycler;
    this.inputLimit = inputLimit;
    this.uploadTitle = uploadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleMeActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens through addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.module_me_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run from btn_submit first to tv_upload_title last; when several are absent the
      // block exits at the first, so a layout lacking both recycler and tv_input_limit reports
      // recycler.
      id = R.id.btn_submit;
      // The Button type is enforced by a cast at this assignment, so a non-Button view under
      // btn_submit raises ClassCastException instead of the missing-view error.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.btn_type_advice;
      TextView typeAdvice = ViewBindings.findChildViewById(rootView, id);
      if (typeAdvice == null) {
        break missingId;
      }

      id = R.id.btn_type_bug;
      TextView typeBug = ViewBindings.findChildViewById(rootView, id);
      if (typeBug == null) {
        break missingId;
      }

      id = R.id.container_input;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.container_screenshots;
      ConstraintLayout screenshotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenshotsContainer == null) {
        break missingId;
      }

      id = R.id.container_type;
      LinearLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.input_feedback;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_input_limit;
      TextView inputLimit = ViewBindings.findChildViewById(rootView, id);
      if (inputLimit == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      TextView uploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadTitle == null) {
        break missingId;
      }

      // Reached only once all ten lookups have succeeded; the root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ModuleMeActivityFeedbackBinding((ConstraintLayout) rootView, submitButton,
          typeAdvice, typeBug, inputContainer, screenshotsContainer, typeContainer, feedbackInput,
          recycler, inputLimit, uploadTitle);
    }
    // At this point id holds the id of the failed lookup; getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
