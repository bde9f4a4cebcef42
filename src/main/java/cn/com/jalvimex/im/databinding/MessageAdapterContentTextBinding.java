/*
 * Binds the text message layout: a FrameLayout root holding one TextView, msgBody. bind needs only
 * that one child to be found. The content field is the root itself, so content and getRoot()
 * return the same FrameLayout, and both inflate overloads pass through bind.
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

public final class MessageAdapterContentTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView msgBody;

  @NonNull
  public final FrameLayout content;

  private MessageAdapterContentTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView msgBody, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.msgBody = msgBody;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added to it explicitly below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.message_adapter_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required child if it is missing.
    int id;
    missingId: {
      id = R.id.msg_body_tv;
      TextView msgBody = ViewBindings.findChildViewById(rootView, id);
      if (msgBody == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it, so a root that is not a FrameLayout throws
      // ClassCastException here rather than reaching the missing-id path.
      FrameLayout content = (FrameLayout) rootView;

      return new MessageAdapterContentTextBinding((FrameLayout) rootView, msgBody, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
