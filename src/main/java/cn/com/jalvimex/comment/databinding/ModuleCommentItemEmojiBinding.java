/*
 * Binds the emoji item layout, whose root is a single EmojiAppCompatTextView that also serves as
 * emojiText.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.com.jalvimex.comment.R;

public final class ModuleCommentItemEmojiBinding implements ViewBinding {
  @NonNull
  private final EmojiAppCompatTextView rootView;

  /**
   * Same object as rootView, so whatever is set on this field is set on the root.
   */
  @NonNull
  public final EmojiAppCompatTextView emojiText;

  private ModuleCommentItemEmojiBinding(@NonNull EmojiAppCompatTextView rootView,
      @NonNull EmojiAppCompatTextView emojiText) {
    this.rootView = rootView;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public EmojiAppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the emoji text view itself and not
    // the parent.
    View root = inflater.inflate(R.layout.module_comment_item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentItemEmojiBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this check is the only null guard; a non-null root of
    // another type instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EmojiAppCompatTextView emojiText = (EmojiAppCompatTextView) rootView;

    return new ModuleCommentItemEmojiBinding((EmojiAppCompatTextView) rootView, emojiText);
  }
}
