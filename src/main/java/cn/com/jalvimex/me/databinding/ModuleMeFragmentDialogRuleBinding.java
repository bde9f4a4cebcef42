/*
 * Binds the rule dialog layout, whose ConstraintLayout root contains a close icon, a nested
 * ConstraintLayout, two ImageViews and two TextViews. bind resolves the six children by id in a
 * fixed order and either builds the binding or throws, naming the first missing one. The inflate
 * methods produce the tree and defer to bind.
 */
package cn.com.jalvimex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.me.R;

public final class ModuleMeFragmentDialogRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * A second ConstraintLayout found by id module_me_cl_rule inside the root; it is not the object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rulesLayout;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final ImageView ruleHeaderImage;

  /**
   * tips and title come from ids tv_tips and tv_title; the field names omit the prefix.
   */
  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  private ModuleMeFragmentDialogRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ConstraintLayout rulesLayout,
      @NonNull ImageView contentImage, @NonNull ImageView ruleHeaderImage, @NonNull TextView tips,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.rulesLayout = rulesLayout;
    this.contentImage = contentImage;
    this.ruleHeaderImage = ruleHeaderImage;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeFragmentDialogRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeFragmentDialogRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the layout's root, which bind then casts; attaching
    // to the parent, if requested, follows by addView.
    View root = inflater.inflate(R.layout.module_me_fragment_dialog_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMeFragmentDialogRuleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Any view with this id below the root is accepted, provided it is a ConstraintLayout.
      id = R.id.module_me_cl_rule;
      ConstraintLayout rulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulesLayout == null) {
        break missingId;
      }

      id = R.id.module_me_iv_content;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.module_me_iv_rule_header;
      ImageView ruleHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (ruleHeaderImage == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The outer root must itself be a ConstraintLayout, or ClassCastException is thrown.
      return new ModuleMeFragmentDialogRuleBinding((ConstraintLayout) rootView, closeIcon,
          rulesLayout, contentImage, ruleHeaderImage, tips, title);
    }
    // Example: with iv_close, module_me_cl_rule and both images present but tv_tips absent, the
    // fifth lookup fails, id equals R.id.tv_tips, and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
