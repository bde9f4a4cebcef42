/*
 * Binds the custom emoji item layout: a LinearLayout root containing an image for the emoji
 * picture and a TextView for its text. inflate produces the view tree and passes the root to bind,
 * which requires both children and reports the first one absent.
 */
package cn.com.jalvimex.comment.databinding;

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

import cn.com.jalvimex.comment.R;

public final class ModuleCommentItemCustomEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emojiPicImage;

  @NonNull
  public final TextView emojiText;

  private ModuleCommentItemCustomEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emojiPicImage, @NonNull TextView emojiText) {
    this.rootView = rootView;
    this.emojiPicImage = emojiPicImage;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentItemCustomEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentItemCustomEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes the root's layout params here; attaching is left to the next step so
    // that root stays the layout's top view.
    View root = inflater.inflate(R.layout.module_comment_item_custom_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentItemCustomEmojiBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The checks run picture first, then text, so if both are absent the message names only
    // module_comment_custom_emoji_pic.
    missingId: {
      id = R.id.module_comment_custom_emoji_pic;
      ImageView emojiPicImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiPicImage == null) {
        break missingId;
      }

      id = R.id.module_comment_custom_emoji_text;
      TextView emojiText = ViewBindings.findChildViewById(rootView, id);
      if (emojiText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise it throws ClassCastException
      // even though both lookups passed.
      return new ModuleCommentItemCustomEmojiBinding((LinearLayout) rootView, emojiPicImage,
          emojiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
