/*
 * Binds the views of the chat_reply_quote_file_layout resource into final public fields: a
 * FrameLayout root, an ImageView, a LinearLayout and a TextView. Both inflate overloads end in
 * bind. bind looks up each view by ID and either builds an instance or throws a
 * NullPointerException naming the first ID it could not find, so a returned binding never holds a
 * null view.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class ChatReplyQuoteFileLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from R.id.file_msg_icon_iv. The field names here do not follow the ID names, so match
   * fields to IDs through bind rather than by name.
   */
  @NonNull
  public final ImageView fileIconView;

  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final TextView fileNameView;

  private ChatReplyQuoteFileLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fileIconView, @NonNull LinearLayout fileLayout,
      @NonNull TextView fileNameView) {
    this.rootView = rootView;
    this.fileIconView = fileIconView;
    this.fileLayout = fileLayout;
    this.fileNameView = fileNameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReplyQuoteFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReplyQuoteFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root rather than parent,
    // which bind then casts to FrameLayout, while parent can still supply layout params. Attaching
    // is done by hand below, so a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.chat_reply_quote_file_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReplyQuoteFileLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.file_msg_icon_iv;
      // The lookups run file_msg_icon_iv, file_msg_layout, file_msg_name_tv. If only the name view
      // is absent, the first two succeed, id still holds R.id.file_msg_name_tv at the break, and
      // the message names it.
      ImageView fileIconView = ViewBindings.findChildViewById(rootView, id);
      if (fileIconView == null) {
        break missingId;
      }

      id = R.id.file_msg_layout;
      LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.file_msg_name_tv;
      TextView fileNameView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameView == null) {
        break missingId;
      }

      return new ChatReplyQuoteFileLayoutBinding((FrameLayout) rootView, fileIconView, fileLayout,
          fileNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
