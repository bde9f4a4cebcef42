/*
 * Binds the reply message layout, whose root is a MaxWidthLinearLayout, to typed fields: a
 * LinearLayout, a FrameLayout, two TextViews and a plain View. bind checks the children one by one
 * in a fixed order and throws on the first missing id, so a returned binding has every field set.
 * The contentLayout field is not a separate child: bind fills it with the root itself, so
 * contentLayout and getRoot() name the same view.
 */
package cn.com.jalvimex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.tencent.tuichat.ui.view.message.MaxWidthLinearLayout;

public final class MessageAdapterContentReplyBinding implements ViewBinding {
  @NonNull
  private final MaxWidthLinearLayout rootView;

  @NonNull
  public final LinearLayout originMsgLayout;

  @NonNull
  public final FrameLayout quoteFrame;

  /**
   * Same object as rootView; a change made through either reference affects the one root view.
   */
  @NonNull
  public final MaxWidthLinearLayout contentLayout;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final View replyLine;

  @NonNull
  public final TextView senderName;

  private MessageAdapterContentReplyBinding(@NonNull MaxWidthLinearLayout rootView,
      @NonNull LinearLayout originMsgLayout, @NonNull FrameLayout quoteFrame,
      @NonNull MaxWidthLinearLayout contentLayout, @NonNull TextView replyContent,
      @NonNull View replyLine, @NonNull TextView senderName) {
    this.rootView = rootView;
    this.originMsgLayout = originMsgLayout;
    this.quoteFrame = quoteFrame;
    this.contentLayout = contentLayout;
    this.replyContent = replyContent;
    this.replyLine = replyLine;
    this.senderName = senderName;
  }

  @Override
  @NonNull
  public MaxWidthLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can produce fitting layout params. attachToParent true
    // needs a non-null parent, because the add is done by hand below.
    View root = inflater.inflate(R.layout.message_adapter_content_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.origin_msg_abs_layout;
      LinearLayout originMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (originMsgLayout == null) {
        break missingId;
      }

      id = R.id.quote_frame_layout;
      FrameLayout quoteFrame = ViewBindings.findChildViewById(rootView, id);
      if (quoteFrame == null) {
        break missingId;
      }

      // No lookup is done here, so this step never takes the missing-id exit; the cast throws
      // ClassCastException if the root is of another type.
      MaxWidthLinearLayout contentLayout = (MaxWidthLinearLayout) rootView;

      id = R.id.reply_content_tv;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_line;
      View replyLine = ViewBindings.findChildViewById(rootView, id);
      if (replyLine == null) {
        break missingId;
      }

      id = R.id.sender_tv;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      return new MessageAdapterContentReplyBinding((MaxWidthLinearLayout) rootView, originMsgLayout,
          quoteFrame, contentLayout, replyContent, replyLine, senderName);
    }
    // id holds the last value assigned before the break, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
