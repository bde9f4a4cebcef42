/*
 * Binds the AI comment holder layout: a LinearLayout root holding two TextViews, one for the
 * content and one for its style. inflate reads the layout and hands the root to bind, which looks
 * up both children by ID and fails with the name of the first one absent.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.comment.R;

public final class ModuleCommentItemAiCommentHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView styleText;

  private ModuleCommentItemAiCommentHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull TextView styleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.styleText = styleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentItemAiCommentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentItemAiCommentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; with true, LayoutInflater would
    // return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.module_comment_item_ai_comment_holder, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentItemAiCommentHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.module_comment_ai_comment_content;
      // findChildViewById looks only below rootView, so a match on the root's own ID does not
      // count; if this view is absent, id still names it when the block is left.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.module_comment_ai_comment_style;
      TextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      return new ModuleCommentItemAiCommentHolderBinding((LinearLayout) rootView, contentText,
          styleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
