/*
 * Binds the answer dialog layout to typed references for its fourteen named child views, so
 * callers reach each view through a field instead of looking it up by id. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated root to bind.
 * Both inflate overloads end in bind, which looks up every required child and builds the instance
 * only when all are found. An instance therefore never holds a null view, and a layout that lacks
 * any of them fails at bind time with the missing id named.
 */
package zjol.com.cn.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zjol.com.cn.player.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, which only bind
 * calls.
 */
public final class ModulePlayerDialogAnswerBinding implements ViewBinding {
  /**
   * The inflated root itself, exposed through getRoot; all public fields below are views found
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView divider;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final NestedScrollView moduleAnswerContainer;

  @NonNull
  public final RelativeLayout moduleAnswerFailContainer;

  @NonNull
  public final ImageView moduleAnswerFailIcon;

  @NonNull
  public final TextView moduleAnswerRetry;

  @NonNull
  public final TextView moduleAnswerTitle;

  @NonNull
  public final ImageView moduleIvAnswerHelp;

  @NonNull
  public final RecyclerView moduleOptions;

  @NonNull
  public final TextView moduleTvAnswerCurrentNum;

  @NonNull
  public final TextView moduleTvAnswerFailHint;

  @NonNull
  public final TextView moduleTvAnswerTotalNum;

  @NonNull
  public final TextView moduleTvQuestion;

  @NonNull
  public final RelativeLayout topContainer;

  /**
   * Private so that bind, after checking every lookup, is the only way to obtain an instance.
   */
  private ModulePlayerDialogAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView divider, @NonNull View horizontalLine,
      @NonNull NestedScrollView moduleAnswerContainer,
      @NonNull RelativeLayout moduleAnswerFailContainer, @NonNull ImageView moduleAnswerFailIcon,
      @NonNull TextView moduleAnswerRetry, @NonNull TextView moduleAnswerTitle,
      @NonNull ImageView moduleIvAnswerHelp, @NonNull RecyclerView moduleOptions,
      @NonNull TextView moduleTvAnswerCurrentNum, @NonNull TextView moduleTvAnswerFailHint,
      @NonNull TextView moduleTvAnswerTotalNum, @NonNull TextView moduleTvQuestion,
      @NonNull RelativeLayout topContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.horizontalLine = horizontalLine;
    this.moduleAnswerContainer = moduleAnswerContainer;
    this.moduleAnswerFailContainer = moduleAnswerFailContainer;
    this.moduleAnswerFailIcon = moduleAnswerFailIcon;
    this.moduleAnswerRetry = moduleAnswerRetry;
    this.moduleAnswerTitle = moduleAnswerTitle;
    this.moduleIvAnswerHelp = moduleIvAnswerHelp;
    this.moduleOptions = moduleOptions;
    this.moduleTvAnswerCurrentNum = moduleTvAnswerCurrentNum;
    this.moduleTvAnswerFailHint = moduleTvAnswerFailHint;
    this.moduleTvAnswerTotalNum = moduleTvAnswerTotalNum;
    this.moduleTvQuestion = moduleTvQuestion;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's own layout_* attributes get no LayoutParams from a container, so
   * callers that need them should use the three-argument overload.
   */
  @NonNull
  public static ModulePlayerDialogAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerDialogAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams suited to that
    // parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.module_player_dialog_answer, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so the returned instance refers to views already in the
    // parent when one was given.
    return bind(root);
  }

  @NonNull
  public static ModulePlayerDialogAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed. For example, if divider is found but horizontal_line
    // is not, id equals R.id.horizontal_line when the block exits. Lookups run in this listed
    // order, so with several views absent only the first one is reported.
    missingId: {
      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.module_player_answer_container;
      NestedScrollView moduleAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleAnswerContainer == null) {
        break missingId;
      }

      id = R.id.module_player_answer_fail_container;
      RelativeLayout moduleAnswerFailContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleAnswerFailContainer == null) {
        break missingId;
      }

      id = R.id.module_player_answer_fail_icon;
      ImageView moduleAnswerFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleAnswerFailIcon == null) {
        break missingId;
      }

      id = R.id.module_player_answer_retry;
      TextView moduleAnswerRetry = ViewBindings.findChildViewById(rootView, id);
      if (moduleAnswerRetry == null) {
        break missingId;
      }

      id = R.id.module_player_answer_title;
      TextView moduleAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleAnswerTitle == null) {
        break missingId;
      }

      id = R.id.module_player_iv_answer_help;
      ImageView moduleIvAnswerHelp = ViewBindings.findChildViewById(rootView, id);
      if (moduleIvAnswerHelp == null) {
        break missingId;
      }

      id = R.id.module_player_options;
      RecyclerView moduleOptions = ViewBindings.findChildViewById(rootView, id);
      if (moduleOptions == null) {
        break missingId;
      }

      id = R.id.module_player_tv_answer_current_num;
      TextView moduleTvAnswerCurrentNum = ViewBindings.findChildViewById(rootView, id);
      if (moduleTvAnswerCurrentNum == null) {
        break missingId;
      }

      id = R.id.module_player_tv_answer_fail_hint;
      TextView moduleTvAnswerFailHint = ViewBindings.findChildViewById(rootView, id);
      if (moduleTvAnswerFailHint == null) {
        break missingId;
      }

      id = R.id.module_player_tv_answer_total_num;
      TextView moduleTvAnswerTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (moduleTvAnswerTotalNum == null) {
        break missingId;
      }

      id = R.id.module_player_tv_question;
      TextView moduleTvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (moduleTvQuestion == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new ModulePlayerDialogAnswerBinding((RelativeLayout) rootView, divider,
          horizontalLine, moduleAnswerContainer, moduleAnswerFailContainer, moduleAnswerFailIcon,
          moduleAnswerRetry, moduleAnswerTitle, moduleIvAnswerHelp, moduleOptions,
          moduleTvAnswerCurrentNum, moduleTvAnswerFailHint, moduleTvAnswerTotalNum, moduleTvQuestion,
          topContainer);
    }
    // getResourceName turns the failed integer id back into its full package:type/entry name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
