/*
 * Inflates or attaches the reply-image item layout and keeps a typed reference to its single image
 * child. Both inflate overloads end in bind, which looks the child up by id. It then either wraps
 * the root and child in a binding or throws with the resource name of the missing id.
 */
package cn.com.jalvimex.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.comment.R;

public final class ModuleCommentItemReporterHelpReplyImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commentImage;

  /**
   * Private, so instances come only from bind, and only after the image child has been found
   * non-null.
   */
  private ModuleCommentItemReporterHelpReplyImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commentImage) {
    this.rootView = rootView;
    this.commentImage = commentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentItemReporterHelpReplyImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentItemReporterHelpReplyImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, so bind receives that root
    // and not the parent, while the parent still supplies the layout params.
    View root = inflater.inflate(R.layout.module_comment_item_reporter_help_reply_image, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentItemReporterHelpReplyImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.module_comment_image;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ModuleCommentItemReporterHelpReplyImageBinding((ConstraintLayout) rootView,
          commentImage);
    }
    // Reached only through the break, so id still holds the lookup that failed, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
