/*
 * Binds the circle content rule dialog: an emoji-capable text view for the rule content and three
 * plain text views, under a ConstraintLayout root. Both inflate overloads funnel into bind. Bind
 * finds the four children in order and throws NullPointerException naming the first missing one.
 * The fields are final and filled only by the private constructor, so every view of a built
 * instance is set.
 */
package cn.com.jalvimex.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.biz.core.R;

public final class ModuleBizDialogCircleContentRuleBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiTextView moduleBizCircleContentRule;

  @NonNull
  public final TextView moduleBizCircleContentRuleAction;

  @NonNull
  public final TextView moduleBizCircleName;

  @NonNull
  public final TextView moduleBizCircleRule;

  private ModuleBizDialogCircleContentRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiTextView moduleBizCircleContentRule,
      @NonNull TextView moduleBizCircleContentRuleAction, @NonNull TextView moduleBizCircleName,
      @NonNull TextView moduleBizCircleRule) {
    this.rootView = rootView;
    this.moduleBizCircleContentRule = moduleBizCircleContentRule;
    this.moduleBizCircleContentRuleAction = moduleBizCircleContentRuleAction;
    this.moduleBizCircleName = moduleBizCircleName;
    this.moduleBizCircleRule = moduleBizCircleRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizDialogCircleContentRuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizDialogCircleContentRuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater accepts a null parent here, but addView below does not, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.module_biz_dialog_circle_content_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizDialogCircleContentRuleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.module_biz_circle_content_rule;
      // The lookup is generic, so the cast happens at this assignment. A view at this id that is
      // not an EmojiTextView throws ClassCastException instead of the missing-view error.
      EmojiTextView moduleBizCircleContentRule = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCircleContentRule == null) {
        break missingId;
      }

      id = R.id.module_biz_circle_content_rule_action;
      TextView moduleBizCircleContentRuleAction = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCircleContentRuleAction == null) {
        break missingId;
      }

      id = R.id.module_biz_circle_name;
      TextView moduleBizCircleName = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCircleName == null) {
        break missingId;
      }

      id = R.id.module_biz_circle_rule;
      TextView moduleBizCircleRule = ViewBindings.findChildViewById(rootView, id);
      if (moduleBizCircleRule == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new ModuleBizDialogCircleContentRuleBinding((ConstraintLayout) rootView,
          moduleBizCircleContentRule, moduleBizCircleContentRuleAction, moduleBizCircleName,
          moduleBizCircleRule);
    }
    // id holds the id that broke out. If module_biz_circle_name is missing, the message ends with
    // a name of the form package:id/module_biz_circle_name, and module_biz_circle_rule is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
