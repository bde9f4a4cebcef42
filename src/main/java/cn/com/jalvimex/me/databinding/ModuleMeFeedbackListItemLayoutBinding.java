/*
 * Holds typed references to the views of the feedback list item layout: a RelativeLayout root with
 * two TextViews, two ImageViews and a nested RecyclerView. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an already inflated
 * root straight to bind. bind resolves every child by id once and stores it in a final field, so
 * later code reads the fields instead of searching the view tree again.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeFeedbackListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView feedbackAnswer;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final ImageView feedbackLeftArrow;

  @NonNull
  public final TextView feedbackName;

  /**
   * A list nested inside the item view; like every other field it is required, so bind throws if
   * the layout lacks it.
   */
  @NonNull
  public final RecyclerView feedbackServiceContent;

  private ModuleMeFeedbackListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView feedbackAnswer, @NonNull ImageView feedbackIcon,
      @NonNull ImageView feedbackLeftArrow, @NonNull TextView feedbackName,
      @NonNull RecyclerView feedbackServiceContent) {
    this.rootView = rootView;
    this.feedbackAnswer = feedbackAnswer;
    this.feedbackIcon = feedbackIcon;
    this.feedbackLeftArrow = feedbackLeftArrow;
    this.feedbackName = feedbackName;
    this.feedbackServiceContent = feedbackServiceContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, not a copy or a parent.
    return rootView;
  }

  @NonNull
  public static ModuleMeFeedbackListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent to resolve against, and the
    // returned view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeFeedbackListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; the parent, when given, only supplies layout params. Attaching is done separately
    // below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.module_me_feedback_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeFeedbackListItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.feedback_answer;
      TextView feedbackAnswer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAnswer == null) {
        break missingId;
      }

      id = R.id.feedback_icon;
      ImageView feedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.feedback_left_arrow;
      ImageView feedbackLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLeftArrow == null) {
        break missingId;
      }

      id = R.id.feedback_name;
      TextView feedbackName = ViewBindings.findChildViewById(rootView, id);
      if (feedbackName == null) {
        break missingId;
      }

      id = R.id.feedback_service_content;
      RecyclerView feedbackServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackServiceContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ModuleMeFeedbackListItemLayoutBinding((RelativeLayout) rootView, feedbackAnswer,
          feedbackIcon, feedbackLeftArrow, feedbackName, feedbackServiceContent);
    }
    // Reached only by break, with id still holding the lookup that failed; for example, if
    // feedback_icon is absent, feedback_answer has already been found, id equals
    // R.id.feedback_icon, and the message carries the full resource name ending in
    // id/feedback_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
