/*
 * Binds the chat_reply_quote_text_layout resource, whose FrameLayout root must hold one TextView
 * with ID text_quote_tv. inflate creates the tree and hands it to bind, which returns the binding
 * or throws a NullPointerException naming that ID.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;

public final class ChatReplyQuoteTextLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  private ChatReplyQuoteTextLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReplyQuoteTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReplyQuoteTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind to cast. With
    // attachToParent true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.chat_reply_quote_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReplyQuoteTextLayoutBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block. The missing-view error is raised
    // inline and can only ever name text_quote_tv.
    int id = R.id.text_quote_tv;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a FrameLayout, or this cast throws ClassCastException.
    return new ChatReplyQuoteTextLayoutBinding((FrameLayout) rootView, textView);
  }
}
